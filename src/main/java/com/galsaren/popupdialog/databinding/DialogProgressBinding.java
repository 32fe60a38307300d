/*
 * Inflates the progress layout without a parent and wraps its root together with the ProgressBar,
 * so that ProgressDialog can tint the bar before the root goes into the popup. inflate hands the
 * new view to bind, which does the lookup and fails at once when the id is absent.
 */
package com.galsaren.popupdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

/**
 * Binding of dialog_progress, the layout of ProgressDialog: its root and the ProgressBar.
 */
public class DialogProgressBinding extends PlainDialogBinding {
    @NonNull
    public final ProgressBar progressBar;

    private DialogProgressBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar) {
        super(root);
        this.progressBar = progressBar;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_progress, null, false));
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View root) {
        // findChildViewById looks among the root's children and their descendants, not at the root
        // itself.
        ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
        if (progressBar == null) {
            // Failing here, with the resource name in the message, keeps the non-null progressBar
            // field from ever holding null.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.progressBar)));
        }
        // The layout's root must be a FrameLayout; any other root type makes this cast throw.
        return new DialogProgressBinding((FrameLayout) root, progressBar);
    }
}
