/*
 * Binds the item_subscription layout, whose root is a CardView holding four TextViews and a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind looks up the five
 * children by id in alphabetical order, subs_ ids before subscription. It then either builds the
 * binding through the private constructor or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView subsDescription;

  @NonNull
  public final TextView subsDuration;

  @NonNull
  public final TextView subsPrice;

  @NonNull
  public final TextView subsTitle;

  @NonNull
  public final FrameLayout subscription;

  /**
   * The four TextView arguments share a type, so their order must match the call in bind; a swap
   * would still compile and mislabel the fields.
   */
  private ItemSubscriptionBinding(@NonNull CardView rootView, @NonNull TextView subsDescription,
      @NonNull TextView subsDuration, @NonNull TextView subsPrice, @NonNull TextView subsTitle,
      @NonNull FrameLayout subscription) {
    this.rootView = rootView;
    this.subsDescription = subsDescription;
    this.subsDuration = subsDuration;
    this.subsPrice = subsPrice;
    this.subsTitle = subsTitle;
    this.subscription = subscription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the CardView root gets no LayoutParams from its layout_ attributes; the
   * three-argument form with a parent supplies them.
   */
  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the CardView rather than parent; the explicit addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast in the return statement throws ClassCastException,
   * which happens only after all five lookups pass.
   */
  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still holding that view's id, so the error code after
    // the block can name it.
    missingId: {
      id = R.id.subs_description;
      TextView subsDescription = ViewBindings.findChildViewById(rootView, id);
      if (subsDescription == null) {
        break missingId;
      }

      id = R.id.subs_duration;
      TextView subsDuration = ViewBindings.findChildViewById(rootView, id);
      if (subsDuration == null) {
        break missingId;
      }

      id = R.id.subs_price;
      TextView subsPrice = ViewBindings.findChildViewById(rootView, id);
      if (subsPrice == null) {
        break missingId;
      }

      id = R.id.subs_title;
      TextView subsTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsTitle == null) {
        break missingId;
      }

      id = R.id.subscription;
      FrameLayout subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      return new ItemSubscriptionBinding((CardView) rootView, subsDescription, subsDuration,
          subsPrice, subsTitle, subscription);
    }
    // Reached only through a break, e.g. com.evlavia.internetaccess:id/subs_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
