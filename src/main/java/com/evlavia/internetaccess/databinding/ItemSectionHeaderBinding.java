/*
 * Gives typed access to the item_section_header layout, whose LinearLayout root also serves as
 * headerContainer. bind checks for a CardView button and a title text view. It throws if either is
 * missing, naming the one that failed first. inflate builds the tree, may attach it to a parent,
 * and then always goes through bind.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnUpgrade;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView btnUpgrade,
      @NonNull LinearLayout headerContainer, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.headerContainer = headerContainer;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to get layout params; the root is returned here so that bind
    // receives it rather than the parent.
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnUpgrade;
      CardView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // headerContainer is not looked up: it is the root cast to LinearLayout, so it and getRoot
      // return the same view.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new ItemSectionHeaderBinding((LinearLayout) rootView, btnUpgrade, headerContainer,
          tvSectionTitle);
    }
    // If btnUpgrade is missing, id still holds that id, and the message names it even when
    // tvSectionTitle is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
