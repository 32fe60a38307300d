/*
 * Zero-argument function that returns the fragment it was built with. FaqsFragment uses it as the
 * owner producer for its view model lookup.
 */
package com.evlavia.internetaccess.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FaqsFragment$FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FaqsFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
