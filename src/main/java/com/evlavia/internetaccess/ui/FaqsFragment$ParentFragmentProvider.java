/*
 * Zero-argument function that calls the wrapped producer and casts the result to
 * ViewModelStoreOwner. FaqsFragment wraps it in a lazy so the owner is resolved only once.
 */
package com.evlavia.internetaccess.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FaqsFragment$ParentFragmentProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public FaqsFragment$ParentFragmentProvider(FaqsFragment$FragmentProvider fragmentProvider) {
        super(0);
        this.$ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // A producer result that is not a ViewModelStoreOwner fails here with ClassCastException.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
