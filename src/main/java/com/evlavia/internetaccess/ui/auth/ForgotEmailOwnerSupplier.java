/*
 * Returns the fragment it was built with, always the same one, as the first link in the chain that
 * gives ForgotEmailFragment its ViewModel owner.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForgotEmailOwnerSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public ForgotEmailOwnerSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
