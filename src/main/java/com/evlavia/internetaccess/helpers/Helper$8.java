/*
 * Cancel listener that resets the connection count and clears owner.isRatingDialogueShowing when
 * its dialog is cancelled, the same steps as Helper$7.
 */
package com.evlavia.internetaccess.helpers;

import android.content.DialogInterface;

class Helper$8 implements DialogInterface.OnCancelListener {
    final Helper owner;

    public Helper$8(Helper owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.resetTotalConnection();
            owner.isRatingDialogueShowing = false;
        }
}
