/*
 * Click handler that resets the connection count, stores HAS_RATED as true and then opens the Play
 * Store, so the flag is already saved before the store opens.
 */
package com.evlavia.internetaccess.helpers;

import android.view.View;

class Helper$10 implements View.OnClickListener {
    final Helper owner;

    public Helper$10(Helper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
            owner.resetTotalConnection();
            owner.putBoolean("HAS_RATED", true);
            owner.openPlayStore();
        }
}
