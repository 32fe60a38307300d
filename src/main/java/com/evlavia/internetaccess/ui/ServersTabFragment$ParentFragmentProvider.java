/*
 * Supplies the CreationExtras for ServersTabFragment's view model from the hosting activity, so
 * creation uses the activity's defaults. requireActivity throws if the fragment is not attached.
 */
package com.evlavia.internetaccess.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ServersTabFragment$ParentFragmentProvider extends Lambda implements Function0 {
    public final Fragment $factoryProducer;

    public ServersTabFragment$ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.$factoryProducer = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$factoryProducer.requireActivity().getDefaultViewModelCreationExtras();
    }
}
