package com.galsaren.popupdialog.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evlavia.internetaccess.R;

/**
 * Binding of dialog_status, the layout of ErrorDialog, SuccessDialog and WarningDialog. No code
 * reads a view of it, so it holds only the root.
 */
public class DialogStatusBinding extends PlainDialogBinding {

    private DialogStatusBinding(@NonNull FrameLayout root) {
        super(root);
    }

    @NonNull
    public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogStatusBinding((FrameLayout) inflater.inflate(R.layout.dialog_status, null, false));
    }
}
