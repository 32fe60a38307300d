package com.galsaren.popupdialog.base;

import com.galsaren.popupdialog.PopupDialog;

/**
 * A kind of dialog picked for a PopupDialog (progress, standard, status): the step between the
 * popup and the dialog builders of that kind, which take the popup from it. T is the kind.
 */
public class BaseDialog<T> {
    private PopupDialog popupDialog;

    public BaseDialog() {
    }

    public BaseDialog(PopupDialog popupDialog) {
        this.popupDialog = popupDialog;
    }

    public PopupDialog getPopupDialog() {
        return popupDialog;
    }
}
