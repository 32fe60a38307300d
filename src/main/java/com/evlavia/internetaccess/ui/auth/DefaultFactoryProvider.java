package com.evlavia.internetaccess.ui.auth;

import androidx.fragment.app.c1_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import h1.CreationExtras;

public final class DefaultFactoryProvider extends sb.Lambda implements rb.Function0 {
    public final fb.Lazy ownerLazy;

    public DefaultFactoryProvider(fb.Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // An owner without HasDefaultViewModelProviderFactory yields no extras here.
        ViewModelStoreOwner storeOwner = c1_2.c(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        }
        CreationExtras extras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.j() : null;
        // A missing owner factory or null extras both fall back to CreationExtras.Empty, so this
        // never returns null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
