/*
 * Standard dialog variant with no members of its own, typed by itself and the standard layout
 * binding.
 */
package com.galsaren.popupdialog.dialog.standard;

import com.galsaren.popupdialog.base.BaseStandardDialog;
import com.galsaren.popupdialog.databinding.DialogStandardBinding;

public class StandardDialog extends BaseStandardDialog<StandardDialog, DialogStandardBinding> {
}
