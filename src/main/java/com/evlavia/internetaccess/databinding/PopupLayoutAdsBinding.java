/*
 * Gives callers the root FrameLayout and five child views of popup_layout_ads as typed final
 * fields. Inflation goes through inflate, which always delegates to bind, and only bind checks the
 * hierarchy. A layout missing any of the five ids yields a NullPointerException naming that id
 * rather than a partly filled holder.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class PopupLayoutAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView getPremium;

  @NonNull
  public final TextView titleDebugger;

  @NonNull
  public final TextView watchAds;

  @NonNull
  public final TextView watchAnDescription;

  /**
   * Private, so the only path to an instance is bind, after all five lookups have succeeded.
   */
  private PopupLayoutAdsBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCross,
      @NonNull TextView getPremium, @NonNull TextView titleDebugger, @NonNull TextView watchAds,
      @NonNull TextView watchAnDescription) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.getPremium = getPremium;
    this.titleDebugger = titleDebugger;
    this.watchAds = watchAds;
    this.watchAnDescription = watchAnDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to the constructor, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static PopupLayoutAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_layout_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first failure. For a layout lacking both watchAds
    // and watchAnDescription, the break happens at watchAds, so only that id is reported.
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.getPremium;
      TextView getPremium = ViewBindings.findChildViewById(rootView, id);
      if (getPremium == null) {
        break missingId;
      }

      id = R.id.titleDebugger;
      TextView titleDebugger = ViewBindings.findChildViewById(rootView, id);
      if (titleDebugger == null) {
        break missingId;
      }

      id = R.id.watchAds;
      TextView watchAds = ViewBindings.findChildViewById(rootView, id);
      if (watchAds == null) {
        break missingId;
      }

      id = R.id.watchAnDescription;
      TextView watchAnDescription = ViewBindings.findChildViewById(rootView, id);
      if (watchAnDescription == null) {
        break missingId;
      }

      return new PopupLayoutAdsBinding((FrameLayout) rootView, btnCross, getPremium, titleDebugger,
          watchAds, watchAnDescription);
    }
    // getResourceName turns the numeric id held at the break into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
