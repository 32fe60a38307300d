/*
 * Turns the fragment from a LoginOwnerSupplier into a ViewModelStoreOwner by invoking it and
 * casting. LoginFragment wraps this in a Lazy, so it runs once, on first use.
 */
package com.evlavia.internetaccess.ui.auth;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<Fragment> $ownerProducer;

    public LoginStoreOwnerSupplier(LoginOwnerSupplier function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
