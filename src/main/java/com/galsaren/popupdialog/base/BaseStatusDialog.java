/*
 * Same parent and type parameters as BaseStandardDialog, with its own three Float constants
 * holding the same values.
 */
package com.galsaren.popupdialog.base;

import androidx.databinding.ViewDataBinding;

public class BaseStatusDialog<T, VB extends ViewDataBinding> extends BaseShapeGenerator<T, VB> {

    public static final Float VALUE_17 = 17f;
    public static final Float VALUE_15 = 15f;
    public static final Float VALUE_16 = 16f;

}
