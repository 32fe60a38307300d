/*
 * Supplies, when invoked, the default view model creation extras of the activity hosting the
 * captured fragment; requireActivity() throws IllegalStateException if the fragment is not
 * attached at that moment.
 */
package com.evlavia.internetaccess.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityFactoryProvider(final Fragment fragment$this_activityViewModels) {
        super(0);
        this.$this_activityViewModels = fragment$this_activityViewModels;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
