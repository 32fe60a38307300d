/*
 * Dagger factory that builds a DefaultFormActivityConfirmationHandlerRegistrar from a
 * ConfirmationHandler provider. The provider is stored at construction and read only when get() is
 * called, so each get() asks the provider again and returns a new registrar.
 */
package com.stripe.android.paymentelement.embedded.form;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DefaultFormActivityConfirmationHandlerRegistrar_Factory implements Factory<DefaultFormActivityConfirmationHandlerRegistrar> {
    private final Provider<ConfirmationHandler> confirmationHandlerProvider;

    public DefaultFormActivityConfirmationHandlerRegistrar_Factory(Provider<ConfirmationHandler> provider) {
        this.confirmationHandlerProvider = provider;
    }

    /**
     * Accepts a plain javax.inject provider and wraps it as a Dagger provider, so both provider
     * kinds end up in the same constructor.
     */
    public static DefaultFormActivityConfirmationHandlerRegistrar_Factory create(javax.inject.Provider<ConfirmationHandler> provider) {
        return new DefaultFormActivityConfirmationHandlerRegistrar_Factory(Providers.asDaggerProvider(provider));
    }

    public static DefaultFormActivityConfirmationHandlerRegistrar newInstance(ConfirmationHandler confirmationHandler) {
        return new DefaultFormActivityConfirmationHandlerRegistrar(confirmationHandler);
    }

    @Override // javax.inject.Provider
    public DefaultFormActivityConfirmationHandlerRegistrar get() {
        // The provider is read here rather than at construction, so a scoped or unscoped binding
        // keeps its own reuse rules.
        return newInstance((ConfirmationHandler) this.confirmationHandlerProvider.get());
    }

    public static DefaultFormActivityConfirmationHandlerRegistrar_Factory create(Provider<ConfirmationHandler> provider) {
        return new DefaultFormActivityConfirmationHandlerRegistrar_Factory(provider);
    }
}
