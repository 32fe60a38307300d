/*
 * Alert dialog variant with no members of its own, typed by itself and the alert layout binding.
 */
package com.galsaren.popupdialog.dialog.standard;

import com.galsaren.popupdialog.base.BaseStandardDialog;
import com.galsaren.popupdialog.databinding.DialogAlertBinding;

public class AlertDialog extends BaseStandardDialog<AlertDialog, DialogAlertBinding> {
}
