/*
 * IOS dialog variant with no members of its own, typed by itself and its layout binding.
 */
package com.galsaren.popupdialog.dialog.standard;

import com.galsaren.popupdialog.base.BaseStandardDialog;
import com.galsaren.popupdialog.databinding.DialogIosBinding;

public class IOSDialog extends BaseStandardDialog<IOSDialog, DialogIosBinding> {
}
