/*
 * Button handler for the no-network dialog that closes the dialog first and then starts the
 * ContactUs screen through Helper's context with an explicit intent.
 */
package com.evlavia.internetaccess.helpers;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.evlavia.internetaccess.ui.ContactUs;

class Helper$13 implements View.OnClickListener {
    final Helper owner;
    final AlertDialog noNetDialogue;

    public Helper$13(Helper owner, AlertDialog noNetDialogue) {
        this.owner = owner;
        this.noNetDialogue = noNetDialogue;
    }

    @Override
    public void onClick(View v) {
        noNetDialogue.dismiss();
        Intent intent = new Intent(owner.context, ContactUs.class);
        owner.context.startActivity(intent);
    }
}
