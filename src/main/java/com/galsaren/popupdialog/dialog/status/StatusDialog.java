/*
 * Status dialog variant with no members of its own, typed by itself and the standard layout
 * binding.
 */
package com.galsaren.popupdialog.dialog.status;

import com.galsaren.popupdialog.base.BaseStatusDialog;
import com.galsaren.popupdialog.databinding.DialogStandardBinding;

public class StatusDialog extends BaseStatusDialog<StatusDialog, DialogStandardBinding> {
}
