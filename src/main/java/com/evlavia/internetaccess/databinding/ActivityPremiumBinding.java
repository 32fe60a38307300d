/*
 * Gives typed access to every view of the premium screen layout. Either inflate overload builds
 * R.layout.activity_premium and passes its root to bind. bind resolves twenty-five children by id
 * in a fixed order and stops at the first absent one, throwing with that view's resource name. The
 * views span several types: two ScrollViews, a CardView, a ListView, a nested LinearLayout and
 * twenty TextViews, and each lookup's result must match its declared type. The root doubles as
 * main and must itself be a LinearLayout.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which returns the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two ScrollViews in this layout; both must exist for bind to succeed.
   */
  @NonNull
  public final ScrollView buyPremiumLayout;

  /**
   * A CardView, distinct from the TextViews tvDaysRemaining and txtDaysRemaining; the three names
   * refer to three different ids.
   */
  @NonNull
  public final CardView daysRemaining;

  /**
   * The numbered description and title fields map one to one to ids ending in _1, _2 and _3,
   * matched by the lookups in bind.
   */
  @NonNull
  public final TextView featureDescription1;

  @NonNull
  public final TextView featureDescription2;

  @NonNull
  public final TextView featureDescription3;

  @NonNull
  public final TextView featureTitle1;

  @NonNull
  public final TextView featureTitle2;

  @NonNull
  public final TextView featureTitle3;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView policy;

  /**
   * A LinearLayout found by id among the root's descendants, unlike main, which is the root
   * itself.
   */
  @NonNull
  public final LinearLayout premiumDetails;

  @NonNull
  public final TextView premiumPageNote;

  @NonNull
  public final TextView premiumTitle1;

  @NonNull
  public final TextView premiumTitle2;

  @NonNull
  public final ScrollView premiumUserLayout;

  /**
   * A ListView, whose rows are supplied by an adapter the caller sets.
   */
  @NonNull
  public final ListView subscriptionList;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvDaysRemaining;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPurchaseDate;

  @NonNull
  public final TextView txtAdvancedFeature;

  @NonNull
  public final TextView txtDaysRemaining;

  @NonNull
  public final TextView txtLiveChat;

  @NonNull
  public final TextView txtPremiumFeatures;

  @NonNull
  public final TextView txtPremiumServer;

  /**
   * Takes 27 views in a fixed order. Most of them are TextViews, so two swapped arguments of that
   * type would still compile; the order here must match both the call in bind and the assignments
   * below.
   */
  private ActivityPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView buyPremiumLayout, @NonNull CardView daysRemaining,
      @NonNull TextView featureDescription1, @NonNull TextView featureDescription2,
      @NonNull TextView featureDescription3, @NonNull TextView featureTitle1,
      @NonNull TextView featureTitle2, @NonNull TextView featureTitle3, @NonNull LinearLayout main,
      @NonNull TextView policy, @NonNull LinearLayout premiumDetails,
      @NonNull TextView premiumPageNote, @NonNull TextView premiumTitle1,
      @NonNull TextView premiumTitle2, @NonNull ScrollView premiumUserLayout,
      @NonNull ListView subscriptionList, @NonNull TextView terms,
      @NonNull TextView tvDaysRemaining, @NonNull TextView tvExpireDate,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPurchaseDate,
      @NonNull TextView txtAdvancedFeature, @NonNull TextView txtDaysRemaining,
      @NonNull TextView txtLiveChat, @NonNull TextView txtPremiumFeatures,
      @NonNull TextView txtPremiumServer) {
    this.rootView = rootView;
    this.buyPremiumLayout = buyPremiumLayout;
    this.daysRemaining = daysRemaining;
    this.featureDescription1 = featureDescription1;
    this.featureDescription2 = featureDescription2;
    this.featureDescription3 = featureDescription3;
    this.featureTitle1 = featureTitle1;
    this.featureTitle2 = featureTitle2;
    this.featureTitle3 = featureTitle3;
    this.main = main;
    this.policy = policy;
    this.premiumDetails = premiumDetails;
    this.premiumPageNote = premiumPageNote;
    this.premiumTitle1 = premiumTitle1;
    this.premiumTitle2 = premiumTitle2;
    this.premiumUserLayout = premiumUserLayout;
    this.subscriptionList = subscriptionList;
    this.terms = terms;
    this.tvDaysRemaining = tvDaysRemaining;
    this.tvExpireDate = tvExpireDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPurchaseDate = tvPurchaseDate;
    this.txtAdvancedFeature = txtAdvancedFeature;
    this.txtDaysRemaining = txtDaysRemaining;
    this.txtLiveChat = txtLiveChat;
    this.txtPremiumFeatures = txtPremiumFeatures;
    this.txtPremiumServer = txtPremiumServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root; the parent only lends layout
    // parameters, and attaching follows below if requested.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes this call throw.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in declaration order, so the reported id is the first missing one in that
      // order; for example, with both terms and policy absent, policy is checked first and is the
      // one named.
      id = R.id.buy_premium_layout;
      ScrollView buyPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumLayout == null) {
        break missingId;
      }

      id = R.id.days_remaining;
      // A CardView lookup; if the view with this id is of another class, the assignment throws
      // ClassCastException rather than reaching the null check.
      CardView daysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (daysRemaining == null) {
        break missingId;
      }

      id = R.id.feature_description_1;
      TextView featureDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription1 == null) {
        break missingId;
      }

      id = R.id.feature_description_2;
      TextView featureDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription2 == null) {
        break missingId;
      }

      id = R.id.feature_description_3;
      TextView featureDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription3 == null) {
        break missingId;
      }

      id = R.id.feature_title_1;
      TextView featureTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle1 == null) {
        break missingId;
      }

      id = R.id.feature_title_2;
      TextView featureTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle2 == null) {
        break missingId;
      }

      id = R.id.feature_title_3;
      TextView featureTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle3 == null) {
        break missingId;
      }

      // main comes from casting the root, not from a lookup, so it never triggers the break; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.premium_details;
      // premium_details is searched among all of the root's descendants, not only its direct
      // children.
      LinearLayout premiumDetails = ViewBindings.findChildViewById(rootView, id);
      if (premiumDetails == null) {
        break missingId;
      }

      id = R.id.premium_page_note;
      TextView premiumPageNote = ViewBindings.findChildViewById(rootView, id);
      if (premiumPageNote == null) {
        break missingId;
      }

      id = R.id.premium_title_1;
      TextView premiumTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle1 == null) {
        break missingId;
      }

      id = R.id.premium_title_2;
      TextView premiumTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle2 == null) {
        break missingId;
      }

      id = R.id.premium_user_layout;
      ScrollView premiumUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumUserLayout == null) {
        break missingId;
      }

      id = R.id.subscription_list;
      ListView subscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tv_days_remaining;
      TextView tvDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRemaining == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_purchase_date;
      TextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      id = R.id.txt_advanced_feature;
      TextView txtAdvancedFeature = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvancedFeature == null) {
        break missingId;
      }

      id = R.id.txt_days_remaining;
      TextView txtDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtDaysRemaining == null) {
        break missingId;
      }

      id = R.id.txt_live_chat;
      TextView txtLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveChat == null) {
        break missingId;
      }

      id = R.id.txt_premium_features;
      TextView txtPremiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumFeatures == null) {
        break missingId;
      }

      id = R.id.txt_premium_server;
      TextView txtPremiumServer = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumServer == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; rootView is passed once as itself and
      // again as main.
      return new ActivityPremiumBinding((LinearLayout) rootView, buyPremiumLayout, daysRemaining,
          featureDescription1, featureDescription2, featureDescription3, featureTitle1,
          featureTitle2, featureTitle3, main, policy, premiumDetails, premiumPageNote,
          premiumTitle1, premiumTitle2, premiumUserLayout, subscriptionList, terms,
          tvDaysRemaining, tvExpireDate, tvPaymentMethod, tvPurchaseDate, txtAdvancedFeature,
          txtDaysRemaining, txtLiveChat, txtPremiumFeatures, txtPremiumServer);
    }
    // id still holds the failed lookup's id; getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a missing view surfaces as a crash at inflate or bind unless the caller
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
