/*
 * Binds the activity_dashboard layout, whose root is a DrawerLayout, to fields for a
 * SmoothBottomBar, a FrameLayout container, a RelativeLayout and a NavigationView. bind looks each
 * one up by ID beneath the root and throws on the first one that is absent. inflate only builds
 * the tree and delegates to bind.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.evlavia.internetaccess.R;

import me.ibrahimsn.lib.SmoothBottomBar;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final SmoothBottomBar bottomBar;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, obtained by a cast in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Unlike the main fields of the other bindings, this one is a child found by the ID main, not
   * the root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NavigationView navView;

  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull SmoothBottomBar bottomBar, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout main,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.main = main;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added by hand when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottomBar;
      SmoothBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, before the remaining
      // lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main;
      // findChildViewById does not match the root itself, so this finds a descendant with the ID
      // main.
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((DrawerLayout) rootView, bottomBar, container,
          drawerLayout, main, navView);
    }
    // The message names the first ID whose lookup returned null, for example nav_view when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
