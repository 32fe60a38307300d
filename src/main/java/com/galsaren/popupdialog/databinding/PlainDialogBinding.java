package com.galsaren.popupdialog.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A data binding of a dialog layout that declares no variables and no binding expressions:
 * there is never anything to bind.
 */
public abstract class PlainDialogBinding extends ViewDataBinding {
    protected PlainDialogBinding(View root) {
        super(null, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
