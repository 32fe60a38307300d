package com.galsaren.popupdialog.dialogType;

import com.galsaren.popupdialog.PopupDialog;
import com.galsaren.popupdialog.base.BaseDialog;

/**
 * The progress kind of a PopupDialog; ProgressDialog builds from it.
 */
public class ProgressTypeDialog extends BaseDialog<ProgressTypeDialog> {

    public ProgressTypeDialog(PopupDialog popupDialog) {
        super(popupDialog);
    }
}
