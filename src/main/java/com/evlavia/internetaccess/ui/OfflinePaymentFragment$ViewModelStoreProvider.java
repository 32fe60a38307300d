package com.evlavia.internetaccess.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import core.Lazy;

import functions.Function0;

import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Returns the ViewModelStore of the owner in the lazy. The owner is only read when invoke runs, so
 * nothing is resolved during fragment construction.
 */
public final class OfflinePaymentFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $backStackEntry;

    public OfflinePaymentFragment$ViewModelStoreProvider(Lazy lazy) {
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
