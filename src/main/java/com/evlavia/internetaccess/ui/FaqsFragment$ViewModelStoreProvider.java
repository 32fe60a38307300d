package com.evlavia.internetaccess.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import core.Lazy;

import functions.Function0;

import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Supplies the ViewModelStore of the owner held in the lazy. The lazy is only read when invoke
 * runs, not when the fragment is constructed.
 */
public final class FaqsFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $backStackEntry;

    public FaqsFragment$ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$backStackEntry = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = FragmentViewModelLazyKt.c(this.$backStackEntry).getViewModelStore();
        Intrinsics.e("owner.viewModelStore", viewModelStore);
        return viewModelStore;
    }
}
