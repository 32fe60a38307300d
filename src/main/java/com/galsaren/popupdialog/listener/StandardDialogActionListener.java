/*
 * Callbacks for negative and positive button clicks, each given the Dialog it came from.
 */
package com.galsaren.popupdialog.listener;

import android.app.Dialog;

public interface StandardDialogActionListener {
    void onNegativeClick(Dialog dialog);
    void onPositiveClick(Dialog dialog);
}
