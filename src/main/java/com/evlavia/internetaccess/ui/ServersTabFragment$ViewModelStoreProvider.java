/*
 * Supplies the hosting activity's ViewModelStore. ServersTabFragment's ExploreViewModel is
 * therefore kept in the activity's store and outlives the fragment's view. It throws if the
 * fragment is detached or the store is null.
 */
package com.evlavia.internetaccess.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServersTabFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $ownerProducer;

    public ServersTabFragment$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$ownerProducer = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$ownerProducer.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
