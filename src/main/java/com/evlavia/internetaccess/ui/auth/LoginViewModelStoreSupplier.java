/*
 * Yields the ViewModelStore of the owner held in the shared Lazy. The login ViewModel thus lives
 * in that fragment's own store and is not shared through it with other fragments.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final kotlin.Lazy $owner$delegate;

    public LoginViewModelStoreSupplier(kotlin.Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
        // Throws a NullPointerException naming owner.viewModelStore, rather than handing null to
        // the ViewModel lazy.
        Intrinsics.checkNotNullExpressionValue(
                viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
