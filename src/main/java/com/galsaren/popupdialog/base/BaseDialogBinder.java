package com.galsaren.popupdialog.base;

import androidx.databinding.ViewDataBinding;

import com.galsaren.popupdialog.PopupDialog;

/**
 * Base of the dialog builders: T is the builder, VB the binding of its layout. bind puts the
 * layout's root into the popup's Dialog.
 */
public class BaseDialogBinder<T, VB extends ViewDataBinding> {
    private PopupDialog popupDialog;
    private VB binding;

    public BaseDialogBinder() {
    }

    public BaseDialogBinder(PopupDialog popupDialog) {
        this.popupDialog = popupDialog;
    }

    public PopupDialog getPopupDialog() {
        return popupDialog;
    }

    public VB getBinding() {
        return binding;
    }

    /** Sets the binding's root as the popup's content and returns the popup, ready to show. */
    protected PopupDialog bind(VB binding) {
        this.binding = binding;
        popupDialog.getDialog().setContentView(binding.getRoot());
        return popupDialog;
    }
}
