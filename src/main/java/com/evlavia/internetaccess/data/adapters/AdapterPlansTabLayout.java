/*
 * Each ViewPager2 page is a new PlansTabFragment whose boolean "offline" argument selects its
 * list: false for position 0 and true for position 1. FragmentStateAdapter keeps these fragments'
 * state through the given manager and lifecycle.
 */
package com.evlavia.internetaccess.data.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evlavia.internetaccess.ui.PlansTabFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The two pages of the plans screen: the plans paid online, then the offline payment methods.
 */
public final class AdapterPlansTabLayout extends FragmentStateAdapter {

    public AdapterPlansTabLayout(FragmentManager fm, Lifecycle lc) {
        super(fm, lc);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(lc, "lc");
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, so createFragment only ever gets positions 0 and 1.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = new PlansTabFragment();
        Bundle bundle = new Bundle();
        // Any position other than 1 gives the online page.
        bundle.putBoolean("offline", position == 1);
        fragment.setArguments(bundle);
        return fragment;
    }
}
