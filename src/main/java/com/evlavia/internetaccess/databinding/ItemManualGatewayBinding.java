/*
 * Gives typed access to an icon and two text views inside the item_manual_gateway layout. inflate
 * builds the tree and hands its root to bind, which checks each child in turn. A missing child
 * ends in a NullPointerException that carries the resource name. The root must be a LinearLayout,
 * and it is exposed twice: through getRoot and through cardView.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ItemManualGatewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView ivGatewayIcon;

  @NonNull
  public final TextView tvGatewayDays;

  @NonNull
  public final TextView tvGatewayName;

  private ItemManualGatewayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView ivGatewayIcon, @NonNull TextView tvGatewayDays,
      @NonNull TextView tvGatewayName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivGatewayIcon = ivGatewayIcon;
    this.tvGatewayDays = tvGatewayDays;
    this.tvGatewayName = tvGatewayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from, and nothing gets
    // attached; the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manual_gateway, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualGatewayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // cardView is the root itself, not a child found by id, so cardView and getRoot refer to one
      // object. The cast throws ClassCastException before any lookup if the root is not a
      // LinearLayout.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.ivGatewayIcon;
      ImageView ivGatewayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGatewayIcon == null) {
        break missingId;
      }

      id = R.id.tvGatewayDays;
      TextView tvGatewayDays = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayDays == null) {
        break missingId;
      }

      id = R.id.tvGatewayName;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      return new ItemManualGatewayBinding((LinearLayout) rootView, cardView, ivGatewayIcon,
          tvGatewayDays, tvGatewayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
