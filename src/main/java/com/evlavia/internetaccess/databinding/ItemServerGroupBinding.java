/*
 * Gives typed access to the item_server_group layout under a CardView root. The children are a
 * header LinearLayout, four image views, a second LinearLayout found by id, a nested RecyclerView
 * and two text views. inflate builds the tree and delegates to bind. bind looks up all nine
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Every child here, including rootLayout, is found by id rather than taken from the root.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ItemServerGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivExpandIcon;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvServers;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvServerCount;

  private ItemServerGroupBinding(@NonNull CardView rootView, @NonNull LinearLayout headerLayout,
      @NonNull ImageView ivExpandIcon, @NonNull ImageView ivFavorite, @NonNull ImageView ivFlag,
      @NonNull ImageView ivPremium, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvServers, @NonNull TextView tvCountryName,
      @NonNull TextView tvServerCount) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivExpandIcon = ivExpandIcon;
    this.ivFavorite = ivFavorite;
    this.ivFlag = ivFlag;
    this.ivPremium = ivPremium;
    this.rootLayout = rootLayout;
    this.rvServers = rvServers;
    this.tvCountryName = tvCountryName;
    this.tvServerCount = tvServerCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the new CardView root rather than the parent, which
    // keeps the value handed to bind correct.
    View root = inflater.inflate(R.layout.item_server_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks to the throw after this block; the constructor call at its end runs
    // only when all nine children were found.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivExpandIcon;
      ImageView ivExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIcon == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // Unlike a root alias, rootLayout must exist as a child with its own id. A layout that
      // merely renames the root would fail here.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rvServers;
      RecyclerView rvServers = ViewBindings.findChildViewById(rootView, id);
      if (rvServers == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvServerCount;
      TextView tvServerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, and it happens only
      // after every child lookup has passed.
      return new ItemServerGroupBinding((CardView) rootView, headerLayout, ivExpandIcon, ivFavorite,
          ivFlag, ivPremium, rootLayout, rvServers, tvCountryName, tvServerCount);
    }
    // The reported name is the last id assigned. If ivFavorite and rvServers are both missing,
    // ivFavorite is named because its lookup precedes rvServers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
