/*
 * Supplies, when invoked, the ViewModelStore of the activity hosting the captured fragment, so
 * view models obtained through it are held by the activity rather than by the fragment. It must be
 * invoked only while the fragment is attached, because requireActivity() throws otherwise, and the
 * not-null check fails with the quoted expression if the store were null.
 */
package com.evlavia.internetaccess.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityStoreProvider(final Fragment fragment$this_activityViewModels) {
        super(0);
        this.$this_activityViewModels = fragment$this_activityViewModels;
    }

    @Override
    public final Object invoke() {
        final ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
