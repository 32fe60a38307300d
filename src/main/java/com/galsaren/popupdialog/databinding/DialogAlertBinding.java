package com.galsaren.popupdialog.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evlavia.internetaccess.R;

/**
 * Binding of dialog_alert, the layout of AlertDialog. No code reads a view of it, so it holds only
 * the root.
 */
public class DialogAlertBinding extends PlainDialogBinding {

    private DialogAlertBinding(@NonNull FrameLayout root) {
        super(root);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogAlertBinding((FrameLayout) inflater.inflate(R.layout.dialog_alert, null, false));
    }
}
