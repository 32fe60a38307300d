package com.evlavia.internetaccess.ui;

import androidx.fragment.app.p_2;

import sb.j_2;

public final class ActivityFactoryProvider extends j_2 implements rb.a_2 {
    public final p_2 $this_activityViewModels;

    public ActivityFactoryProvider(final p_2 fragment$this_activityViewModels) {
        super(0);
        this.$this_activityViewModels = fragment$this_activityViewModels;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.W().j();
    }
}
