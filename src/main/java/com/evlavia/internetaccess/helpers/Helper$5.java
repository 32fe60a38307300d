/*
 * Dismiss listener that sets owner.isDialogShowing back to false each time the dialog it watches
 * closes.
 */
package com.evlavia.internetaccess.helpers;

import android.content.DialogInterface;

class Helper$5 implements DialogInterface.OnDismissListener {
    final Helper owner;

    public Helper$5(Helper owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
            owner.isDialogShowing = false;
        }
}
