/*
 * Supplies the ViewModelStore of the owner held in the shared lazy. OfflinePaymentFragment's view
 * model is kept in that owner's store.
 */
package com.evlavia.internetaccess.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfflinePaymentFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $backStackEntry;

    public OfflinePaymentFragment$ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$backStackEntry = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$backStackEntry.getValue()).getViewModelStore();
        // A null store throws here rather than reaching the view model lazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
