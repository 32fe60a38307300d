/*
 * Supplies a ViewPager2 with two ServersTabFragment pages that differ only in the boolean argument
 * param1.
 */
package com.evlavia.internetaccess.data.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evlavia.internetaccess.ui.ServersTabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterTabLayout extends FragmentStateAdapter {

    public AdapterTabLayout(FragmentManager fm, Lifecycle lc) {
        super(fm, lc);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(lc, "lc");
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        int initialValue = ServersTabFragment.STABILITY;
        boolean isFirstTab = position == 0;
        Fragment fragment = new ServersTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("param1", isFirstTab);
        fragment.setArguments(bundle);
        return fragment;
    }
}
