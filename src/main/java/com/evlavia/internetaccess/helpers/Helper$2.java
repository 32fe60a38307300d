/*
 * Click handler that passes its owning Helper to Helper.dispatchDialogDismiss and does nothing
 * else.
 */
package com.evlavia.internetaccess.helpers;

import android.view.View;

class Helper$2 implements View.OnClickListener {
    final Helper owner;

    public Helper$2(Helper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
            Helper.dispatchDialogDismiss(owner);
        }
}
