/*
 * Supplies the CreationExtras used when the fragment's view model is created. It takes the shared
 * owner from the lazy and uses that owner's default extras if it implements
 * HasDefaultViewModelProviderFactory. Otherwise, or if those extras are null, it returns
 * CreationExtras.Empty, so the result is never null.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public DefaultFactoryProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // getValue() resolves the owner on first use and returns that same owner afterwards, so
        // this producer and ViewModelStoreProvider always see one owner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        }
        CreationExtras extras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
