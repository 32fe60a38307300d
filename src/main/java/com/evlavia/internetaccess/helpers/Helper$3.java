/*
 * Click handler that passes its owning Helper to Helper.dispatchDialogDismiss and does nothing
 * else.
 */
package com.evlavia.internetaccess.helpers;

import android.view.View;

class Helper$3 implements View.OnClickListener {
    final Helper owner;

    public Helper$3(Helper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
            Helper.dispatchDialogDismiss(owner);
        }
}
