/*
 * Inherits everything from BaseShapeGenerator with the same T and VB and only adds three shared
 * boxed Float constants.
 */
package com.galsaren.popupdialog.base;

import androidx.databinding.ViewDataBinding;

public class BaseStandardDialog<T, VB extends ViewDataBinding> extends BaseShapeGenerator<T, VB> {

    public static final Float VALUE_17 = 17f;
    public static final Float VALUE_15 = 15f;
    public static final Float VALUE_16 = 16f;

}
