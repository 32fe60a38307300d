/*
 * Click handler that opens the Play Store, then finishes the current screen only when Helper's
 * context is an Activity.
 */
package com.evlavia.internetaccess.helpers;

import android.app.Activity;
import android.view.View;

class Helper$4 implements View.OnClickListener {
    final Helper owner;

    public Helper$4(Helper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
            owner.openPlayStore();
            if (owner.context instanceof Activity) ((Activity) owner.context).finish();
        }
}
