/*
 * Click handler that only dismisses the AlertDialog passed to its constructor, which in turn runs
 * any dismiss listener set on that dialog.
 */
package com.evlavia.internetaccess.helpers;

import android.app.AlertDialog;
import android.view.View;

class Helper$6 implements View.OnClickListener {
    final Helper owner;
    final AlertDialog alertDialog;

    public Helper$6(Helper owner, AlertDialog alertDialog) {
        this.owner = owner;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
            alertDialog.dismiss();
        }
}
