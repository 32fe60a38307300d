/*
 * Binds the fragment_open_v_p_n_locations layout. The layout exposes no child views, so the
 * binding holds only its FrameLayout root.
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

public final class FragmentOpenVPNLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOpenVPNLocationsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenVPNLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenVPNLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_v_p_n_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenVPNLocationsBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root. The cast below then
    // requires a FrameLayout and throws ClassCastException for any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOpenVPNLocationsBinding((FrameLayout) rootView);
  }
}
