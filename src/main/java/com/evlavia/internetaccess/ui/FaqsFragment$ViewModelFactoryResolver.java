/*
 * Supplies the CreationExtras used when FaqsFragment's view model is created. It reads the owner
 * from the lazy it shares with the store provider. If that owner implements
 * HasDefaultViewModelProviderFactory, its default extras are used; otherwise CreationExtras.Empty
 * is returned.
 */
package com.evlavia.internetaccess.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class FaqsFragment$ViewModelFactoryResolver extends Lambda implements Function0 {
    public final Lazy $backStackEntry;

    public FaqsFragment$ViewModelFactoryResolver(Lazy lazy) {
        super(0);
        this.$backStackEntry = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.$backStackEntry.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        // Covers two cases: an owner without default extras, and an owner whose extras come back
        // null.
        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
