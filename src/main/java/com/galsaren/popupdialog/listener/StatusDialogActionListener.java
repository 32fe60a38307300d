/*
 * Single callback for a positive button click, given the Dialog it came from.
 */
package com.galsaren.popupdialog.listener;

import android.app.Dialog;

public interface StatusDialogActionListener {
    void onPositiveClick(Dialog dialog);
}
