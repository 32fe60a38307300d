package com.galsaren.popupdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * The popup itself: one android.app.Dialog, without a title and on a transparent window, whose
 * content a dialog builder (for example ProgressDialog) sets. show and dismiss may be called more
 * than once; each acts only when it changes something.
 */
public class PopupDialog {
    private final Context context;
    private final Dialog dialog;

    public PopupDialog(@NonNull Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public Dialog getDialog() {
        return dialog;
    }

    /** Whether back and a touch outside close the popup. */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
