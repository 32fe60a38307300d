/*
 * Gives typed access to the item_server layout: two image views and three text views under a
 * LinearLayout root, which is also exposed as cardView. inflate creates the view tree and passes
 * it to bind. bind resolves the children in order and either builds the binding or throws a
 * NullPointerException naming the first absent id. Nothing in the binding changes after
 * construction, since every field is final.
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

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvLocationChip;

  @NonNull
  public final TextView tvPing;

  private ItemServerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView ivCheckmark, @NonNull ImageView ivSignal, @NonNull TextView tvCityName,
      @NonNull TextView tvLocationChip, @NonNull TextView tvPing) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCheckmark = ivCheckmark;
    this.ivSignal = ivSignal;
    this.tvCityName = tvCityName;
    this.tvLocationChip = tvLocationChip;
    this.tvPing = tvPing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent, and the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the inflater returns the new root; the optional attach happens by
    // hand next. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException ahead of any missing-id error. Because cardView is this cast root, it
      // is the same object as getRoot.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.ivCheckmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.ivSignal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvLocationChip;
      TextView tvLocationChip = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationChip == null) {
        break missingId;
      }

      id = R.id.tvPing;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      return new ItemServerBinding((LinearLayout) rootView, cardView, ivCheckmark, ivSignal,
          tvCityName, tvLocationChip, tvPing);
    }
    // Because id is reassigned just before each lookup, it names the view that was not found. If
    // ivSignal and tvPing are both absent, ivSignal is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
