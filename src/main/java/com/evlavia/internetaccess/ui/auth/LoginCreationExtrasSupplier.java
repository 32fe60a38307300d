/*
 * Produces the CreationExtras given to the ViewModel lazy in LoginFragment. It resolves the owner
 * from a shared Lazy and returns that owner's default extras, or CreationExtras.Empty when there
 * are none. The same Lazy feeds LoginViewModelStoreSupplier, so the store and the extras describe
 * one owner.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginCreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Shared with the store supplier: getValue() builds the owner on first use and returns the
     * cached one after that.
     */
    public final kotlin.Lazy $owner$delegate;

    public LoginCreationExtrasSupplier(kotlin.Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras creationExtras = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (hasDefaultFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = null;
        }
        // Empty is reached in two ways: the owner does not implement
        // HasDefaultViewModelProviderFactory, or it returns null extras.
        if (defaultViewModelCreationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        } else {
            creationExtras = defaultViewModelCreationExtras;
        }
        return creationExtras;
    }
}
