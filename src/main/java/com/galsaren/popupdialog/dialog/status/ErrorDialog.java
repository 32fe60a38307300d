/*
 * Error status dialog with no members of its own, typed by itself and the shared status layout
 * binding.
 */
package com.galsaren.popupdialog.dialog.status;

import com.galsaren.popupdialog.base.BaseStatusDialog;
import com.galsaren.popupdialog.databinding.DialogStatusBinding;

public class ErrorDialog extends BaseStatusDialog<ErrorDialog, DialogStatusBinding> {
}
