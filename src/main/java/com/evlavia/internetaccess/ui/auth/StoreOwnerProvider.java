package com.evlavia.internetaccess.ui.auth;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProvider extends sb.Lambda implements rb.Function0 {
    public final rb.Function0 ownerProducer;

    public StoreOwnerProvider(FragmentOwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // This cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
