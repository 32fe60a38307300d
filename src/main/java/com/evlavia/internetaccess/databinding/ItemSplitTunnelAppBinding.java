/*
 * Gives typed access to one row of the item_split_tunnel_app layout: three text views and two
 * image views under a LinearLayout root, which is also exposed as itemRoot. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the children in order and throws,
 * naming the first missing id, if any is absent. The layout's snake_case ids map to the camelCase
 * fields, such as app_name to appName.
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

public final class ItemSplitTunnelAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView blockedStatus;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView selection;

  @NonNull
  public final TextView textIcon;

  private ItemSplitTunnelAppBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull TextView blockedStatus, @NonNull ImageView imageIcon, @NonNull LinearLayout itemRoot,
      @NonNull ImageView selection, @NonNull TextView textIcon) {
    this.rootView = rootView;
    this.appName = appName;
    this.blockedStatus = blockedStatus;
    this.imageIcon = imageIcon;
    this.itemRoot = itemRoot;
    this.selection = selection;
    this.textIcon = textIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitTunnelAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitTunnelAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens separately so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_split_tunnel_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitTunnelAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.blocked_status;
      TextView blockedStatus = ViewBindings.findChildViewById(rootView, id);
      if (blockedStatus == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // itemRoot is the root cast to LinearLayout, not a looked-up child, so itemRoot and getRoot
      // return the same view. The cast runs after the first three lookups, so a missing child
      // among them is reported before any ClassCastException.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.selection;
      ImageView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.text_icon;
      TextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      return new ItemSplitTunnelAppBinding((LinearLayout) rootView, appName, blockedStatus,
          imageIcon, itemRoot, selection, textIcon);
    }
    // If image_icon and text_icon are both missing, the message names image_icon, because id still
    // holds it when the break fires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
