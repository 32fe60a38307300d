/*
 * Extends BaseDialogBinder with DialogLottieBinding as the binding and LottieDialog itself as T,
 * adding no code.
 */
package com.galsaren.popupdialog.dialog.progress;

import com.galsaren.popupdialog.base.BaseDialogBinder;
import com.galsaren.popupdialog.databinding.DialogLottieBinding;

public class LottieDialog extends BaseDialogBinder<LottieDialog, DialogLottieBinding> {}
