package com.evlavia.internetaccess.ui;

import androidx.fragment.app.p_2;
import androidx.lifecycle.c1_2;

import sb.i_2;
import sb.j_2;

public final class ActivityStoreProvider extends j_2 implements rb.a_2 {
    public final p_2 $this_activityViewModels;

    public ActivityStoreProvider(final p_2 fragment$this_activityViewModels) {
        super(0);
        this.$this_activityViewModels = fragment$this_activityViewModels;
    }

    @Override
    public final Object invoke() {
        final c1_2 viewModelStore = this.$this_activityViewModels.W().o();
        i_2.e("requireActivity().viewModelStore", viewModelStore);
        return viewModelStore;
    }
}
