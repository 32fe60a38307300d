/*
 * Turns the fragment from a ForgotEmailOwnerSupplier into a ViewModelStoreOwner by invoking it and
 * casting. The fragment constructor wraps this in a Lazy, so this runs once, on first use.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForgotEmailStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<Fragment> $ownerProducer;

    public ForgotEmailStoreOwnerSupplier(ForgotEmailOwnerSupplier function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
