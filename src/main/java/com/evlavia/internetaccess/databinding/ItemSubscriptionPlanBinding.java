/*
 * Holds direct references to the views of the subscription plan list item, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind can
 * also take a tree inflated elsewhere. It finds each required child by ID and passes them all to
 * the private constructor. The root must be a LinearLayout and all six child IDs must be present,
 * or bind throws.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ItemSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardPlanItem;

  @NonNull
  public final LinearLayout planDetailsLayout;

  @NonNull
  public final TextView recommendedTag;

  @NonNull
  public final TextView tvPlanDescription;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the public
   * fields is ever null.
   */
  private ItemSubscriptionPlanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardPlanItem, @NonNull LinearLayout planDetailsLayout,
      @NonNull TextView recommendedTag, @NonNull TextView tvPlanDescription,
      @NonNull TextView tvPlanName, @NonNull TextView tvPlanPrice) {
    this.rootView = rootView;
    this.cardPlanItem = cardPlanItem;
    this.planDetailsLayout = planDetailsLayout;
    this.recommendedTag = recommendedTag;
    this.tvPlanDescription = tvPlanDescription;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated item itself rather than
    // the parent, while parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.item_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id naming the first missing
    // view; if tvPlanName is absent, id equals R.id.tvPlanName when the message is built.
    missingId: {
      id = R.id.cardPlanItem;
      // findChildViewById searches the views below rootView and returns null when no match exists.
      FrameLayout cardPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (cardPlanItem == null) {
        break missingId;
      }

      id = R.id.planDetailsLayout;
      LinearLayout planDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsLayout == null) {
        break missingId;
      }

      id = R.id.recommendedTag;
      TextView recommendedTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTag == null) {
        break missingId;
      }

      id = R.id.tvPlanDescription;
      TextView tvPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemSubscriptionPlanBinding((LinearLayout) rootView, cardPlanItem,
          planDetailsLayout, recommendedTag, tvPlanDescription, tvPlanName, tvPlanPrice);
    }
    // The numeric ID is turned into its resource name so the exception message shows a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
