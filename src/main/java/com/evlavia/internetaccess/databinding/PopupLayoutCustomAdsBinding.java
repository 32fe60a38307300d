/*
 * Binds the popup_layout_custom_ads resource, giving typed access to its FrameLayout root, an ad
 * image view and a close button. inflate builds the view tree and delegates to bind. bind requires
 * both children and throws NullPointerException naming the first absent id.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class PopupLayoutCustomAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final ImageView closeButton;

  private PopupLayoutCustomAdsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adImageView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutCustomAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutCustomAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters, and attaching is done by addView below. If
    // attachToParent is true while parent is null, that call throws.
    View root = inflater.inflate(R.layout.popup_layout_custom_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutCustomAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // adImageView is checked before closeButton, so if both are missing the error names
    // adImageView.
    missingId: {
      id = R.id.adImageView;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Because of the FrameLayout cast, bind fails with ClassCastException if given a view whose
      // root is another type.
      return new PopupLayoutCustomAdsBinding((FrameLayout) rootView, adImageView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
