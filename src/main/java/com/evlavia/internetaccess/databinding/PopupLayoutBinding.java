/*
 * Holds typed references to the seven child views of the popup_layout resource and to its
 * FrameLayout root, so callers can reach them without repeated lookups. Callers get an instance in
 * one of two ways: through an inflate method, which inflates the resource and hands the root to
 * bind, or by calling bind on a tree they already inflated. bind looks up each child by id in a
 * fixed order and throws as soon as one is absent, so a returned instance always has every field
 * set.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgPopupIcon;

  @NonNull
  public final LinearLayout layoutButtonContainer;

  @NonNull
  public final TextView tvNoButton;

  @NonNull
  public final TextView tvPopupMessage;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final TextView tvYesButton;

  private PopupLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCross,
      @NonNull ImageView imgPopupIcon, @NonNull LinearLayout layoutButtonContainer,
      @NonNull TextView tvNoButton, @NonNull TextView tvPopupMessage,
      @NonNull TextView tvPopupTitle, @NonNull TextView tvYesButton) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.imgPopupIcon = imgPopupIcon;
    this.layoutButtonContainer = layoutButtonContainer;
    this.tvNoButton = tvNoButton;
    this.tvPopupMessage = tvPopupMessage;
    this.tvPopupTitle = tvPopupTitle;
    this.tvYesButton = tvYesButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching is requested makes the inflater use parent only to
    // build layout parameters and return the layout's own FrameLayout rather than parent. The add
    // happens below, and when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds the one that was missing. For example, if img_cross is found but img_popup_icon
    // is not, the message below names img_popup_icon. Only the first missing view is reported.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_popup_icon;
      ImageView imgPopupIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPopupIcon == null) {
        break missingId;
      }

      id = R.id.layout_button_container;
      LinearLayout layoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_button;
      TextView tvNoButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNoButton == null) {
        break missingId;
      }

      id = R.id.tv_popup_message;
      TextView tvPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMessage == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes_button;
      TextView tvYesButton = ViewBindings.findChildViewById(rootView, id);
      if (tvYesButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PopupLayoutBinding((FrameLayout) rootView, imgCross, imgPopupIcon,
          layoutButtonContainer, tvNoButton, tvPopupMessage, tvPopupTitle, tvYesButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
