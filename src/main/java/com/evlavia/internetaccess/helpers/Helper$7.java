/*
 * Dismiss listener that resets the connection count and then clears owner.isRatingDialogueShowing
 * whenever the dialog it watches closes.
 */
package com.evlavia.internetaccess.helpers;

import android.content.DialogInterface;

class Helper$7 implements DialogInterface.OnDismissListener {
    final Helper owner;

    public Helper$7(Helper owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.resetTotalConnection();
            owner.isRatingDialogueShowing = false;
        }
}
