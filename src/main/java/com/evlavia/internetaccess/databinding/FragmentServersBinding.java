/*
 * Holds non-null references to the servers layout's root, banner-ads container, included toolbar,
 * tab strip and pager. There is no inflate or bind factory; the caller supplies each part to the
 * public constructor, and getRoot returns the stored root.
 */
package com.evlavia.internetaccess.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for fragment_servers; ServersFragment looks its views up itself.
 */
public final class FragmentServersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerAds;

  /**
   * A nested binding for the included toolbar, not a view; its button and title are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentServersBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bannerAds,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.layoutToolbar = layoutToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
