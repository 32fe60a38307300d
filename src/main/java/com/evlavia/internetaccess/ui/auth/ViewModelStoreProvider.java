package com.evlavia.internetaccess.ui.auth;

import androidx.fragment.app.c1_2;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends sb.Lambda implements rb.Function0 {
    public final fb.Lazy ownerLazy;

    public ViewModelStoreProvider(fb.Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // The store comes from the same shared owner that DefaultFactoryProvider reads, and a null
        // store fails the check below.
        ViewModelStore store = c1_2.c(this.ownerLazy).o();
        sb.NullChecks.checkNotNullExpressionValue("owner.viewModelStore", store);
        return store;
    }
}
