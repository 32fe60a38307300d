/*
 * Calls the wrapped owner producer and casts the result to ViewModelStoreOwner; SignUpFragment
 * wraps this in LazyKt.lazy, which caches the first successful result.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public StoreOwnerProvider(FragmentOwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
