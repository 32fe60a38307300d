/*
 * Button handler for the no-network dialog that closes it and, when Helper's context is an
 * Activity, finishes that activity and removes its task; with any other context only the dialog
 * closes.
 */
package com.evlavia.internetaccess.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

class Helper$12 implements View.OnClickListener {
    final Helper owner;
    final AlertDialog noNetDialogue;

    public Helper$12(Helper owner, AlertDialog noNetDialogue) {
        this.owner = owner;
        this.noNetDialogue = noNetDialogue;
    }

    @Override
    public void onClick(View v) {
        noNetDialogue.dismiss();
        if (owner.context instanceof Activity) {
            ((Activity) owner.context).finishAndRemoveTask();
        }
    }
}
