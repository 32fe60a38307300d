package com.galsaren.popupdialog.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evlavia.internetaccess.R;

/**
 * Binding of dialog_standard, the layout of StandardDialog and StatusDialog. No code reads a view
 * of it, so it holds only the root.
 */
public class DialogStandardBinding extends PlainDialogBinding {

    private DialogStandardBinding(@NonNull FrameLayout root) {
        super(root);
    }

    @NonNull
    public static DialogStandardBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogStandardBinding((FrameLayout) inflater.inflate(R.layout.dialog_standard, null, false));
    }
}
