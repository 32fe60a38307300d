package com.galsaren.popupdialog.dialog.progress;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.galsaren.popupdialog.PopupDialog;
import com.galsaren.popupdialog.base.BaseDialogBinder;
import com.galsaren.popupdialog.databinding.DialogProgressBinding;
import com.galsaren.popupdialog.dialogType.ProgressTypeDialog;

/**
 * Builds a progress popup: a spinning ProgressBar, tinted with a colour resource if one is set.
 */
public class ProgressDialog extends BaseDialogBinder<ProgressDialog, DialogProgressBinding> {
    @ColorRes
    private Integer tint;

    public ProgressDialog(ProgressTypeDialog typeDialog) {
        super(typeDialog.getPopupDialog());
    }

    public ProgressDialog setTint(@ColorRes int tint) {
        this.tint = tint;
        return this;
    }

    /** Puts the progress layout into the popup and returns the popup; it is not shown yet. */
    public PopupDialog build() {
        PopupDialog popupDialog = getPopupDialog();
        DialogProgressBinding binding =
                DialogProgressBinding.inflate(LayoutInflater.from(popupDialog.getContext()));
        if (tint != null) {
            binding.progressBar.setIndeterminateTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(popupDialog.getContext(), tint)));
        }
        return bind(binding);
    }
}
