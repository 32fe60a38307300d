package com.galsaren.popupdialog.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evlavia.internetaccess.R;

/**
 * Binding of dialog_ios, the layout of IOSDialog. No code reads a view of it, so it holds only the
 * root.
 */
public class DialogIosBinding extends PlainDialogBinding {

    private DialogIosBinding(@NonNull FrameLayout root) {
        super(root);
    }

    @NonNull
    public static DialogIosBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogIosBinding((FrameLayout) inflater.inflate(R.layout.dialog_ios, null, false));
    }
}
