/*
 * Adds no members and passes T and its ViewDataBinding type VB straight through to
 * BaseDialogBinder.
 */
package com.galsaren.popupdialog.base;

import androidx.databinding.ViewDataBinding;

public class BaseShapeGenerator<T, VB extends ViewDataBinding> extends BaseDialogBinder<T, VB> {}
