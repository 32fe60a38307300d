/*
 * Binds R.layout.fragment_v2ray_locations, whose only bound view is its FrameLayout root: inflate
 * inflates it detached, optionally adds it to parent and passes it to bind, which just wraps the
 * root.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlavia.internetaccess.R;

public final class FragmentV2rayLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentV2rayLocationsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentV2rayLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentV2rayLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_v2ray_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentV2rayLocationsBinding bind(@NonNull View rootView) {
    // With no child lookups, this check alone rejects a null root; a non-null root that is not a
    // FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentV2rayLocationsBinding((FrameLayout) rootView);
  }
}
