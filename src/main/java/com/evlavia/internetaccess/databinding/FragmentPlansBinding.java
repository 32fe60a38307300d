/*
 * Turns the plans screen layout into a single object with a typed, non-null field for each view
 * that callers read or change. Every path ends in bind: the inflate overloads build the view tree
 * and pass its root to bind, which looks up the children one at a time in a fixed order and gives
 * each to the private constructor. If any child is missing, no binding is built. Instead bind
 * throws with the resource name of the first id it could not find. The binding only holds
 * references, so it has no state apart from the views.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class FragmentPlansBinding implements ViewBinding {
  /**
   * Holds the same object as main; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bkashIcon;

  @NonNull
  public final ScrollView buyPremiumLayout;

  @NonNull
  public final ImageView cryptoIcon;

  @NonNull
  public final LinearLayout daysRemaining;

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
  public final ImageView googlePlayIcon;

  /**
   * The root itself, cast rather than looked up, so it is the same reference as rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView phonepayIcon;

  @NonNull
  public final TextView policy;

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

  @NonNull
  public final ImageView razorpayIcon;

  @NonNull
  public final ListView subscriptionList;

  @NonNull
  public final TextView terms;

  /**
   * Bound to tv_days_remaining, a different id from the one behind txtDaysRemaining, so these are
   * two separate views.
   */
  @NonNull
  public final TextView tvDaysRemaining;

  @NonNull
  public final EditText tvExpireDate;

  @NonNull
  public final EditText tvPaymentMethod;

  @NonNull
  public final EditText tvPurchaseDate;

  @NonNull
  public final EditText txtAdvancedFeature;

  @NonNull
  public final TextView txtDaysRemaining;

  @NonNull
  public final EditText txtLiveChat;

  @NonNull
  public final TextView txtPremiumFeatures;

  @NonNull
  public final EditText txtPremiumServer;

  /**
   * Stores every argument unchecked; non-null values are guaranteed only because bind returns
   * early on any missing view before calling this.
   */
  private FragmentPlansBinding(@NonNull LinearLayout rootView, @NonNull ImageView bkashIcon,
      @NonNull ScrollView buyPremiumLayout, @NonNull ImageView cryptoIcon,
      @NonNull LinearLayout daysRemaining, @NonNull TextView featureDescription1,
      @NonNull TextView featureDescription2, @NonNull TextView featureDescription3,
      @NonNull TextView featureTitle1, @NonNull TextView featureTitle2,
      @NonNull TextView featureTitle3, @NonNull ImageView googlePlayIcon,
      @NonNull LinearLayout main, @NonNull ImageView phonepayIcon, @NonNull TextView policy,
      @NonNull LinearLayout premiumDetails, @NonNull TextView premiumPageNote,
      @NonNull TextView premiumTitle1, @NonNull TextView premiumTitle2,
      @NonNull ScrollView premiumUserLayout, @NonNull ImageView razorpayIcon,
      @NonNull ListView subscriptionList, @NonNull TextView terms, @NonNull TextView tvDaysRemaining,
      @NonNull EditText tvExpireDate, @NonNull EditText tvPaymentMethod,
      @NonNull EditText tvPurchaseDate, @NonNull EditText txtAdvancedFeature,
      @NonNull TextView txtDaysRemaining, @NonNull EditText txtLiveChat,
      @NonNull TextView txtPremiumFeatures, @NonNull EditText txtPremiumServer) {
    this.rootView = rootView;
    this.bkashIcon = bkashIcon;
    this.buyPremiumLayout = buyPremiumLayout;
    this.cryptoIcon = cryptoIcon;
    this.daysRemaining = daysRemaining;
    this.featureDescription1 = featureDescription1;
    this.featureDescription2 = featureDescription2;
    this.featureDescription3 = featureDescription3;
    this.featureTitle1 = featureTitle1;
    this.featureTitle2 = featureTitle2;
    this.featureTitle3 = featureTitle3;
    this.googlePlayIcon = googlePlayIcon;
    this.main = main;
    this.phonepayIcon = phonepayIcon;
    this.policy = policy;
    this.premiumDetails = premiumDetails;
    this.premiumPageNote = premiumPageNote;
    this.premiumTitle1 = premiumTitle1;
    this.premiumTitle2 = premiumTitle2;
    this.premiumUserLayout = premiumUserLayout;
    this.razorpayIcon = razorpayIcon;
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

  /**
   * Declared as LinearLayout, a narrower return type than the View in the interface, so callers
   * can use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for building a tree that is not attached to anything, for example when the caller
   * adds the root somewhere later.
   */
  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root and not the parent. The
    // parent, if given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_plans, parent, false);
    // Adding by hand keeps the returned root the layout's own view. A true attachToParent needs a
    // non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches only below rootView
   * and never matches rootView itself. Its generic result is cast to the declared type when
   * assigned. A view that exists with the wrong class therefore throws ClassCastException, not the
   * missing-id error. A null result sends control to the error path.
   */
  @NonNull
  public static FragmentPlansBinding bind(@NonNull View rootView) {
    // Written just before each lookup, so on a break it names the view that failed. Setting it
    // after the lookup would report the previous, found id instead.
    int id;
    // Thirty lookups run in the order of the field names, and the first miss ends the block. For
    // example, if bkash_icon is found but buyPremium_layout is not, id still holds
    // R.id.buyPremium_layout at the break. The later views are never checked, so only one missing
    // id is ever reported.
    missingId: {
      id = R.id.bkash_icon;
      ImageView bkashIcon = ViewBindings.findChildViewById(rootView, id);
      if (bkashIcon == null) {
        break missingId;
      }

      id = R.id.buyPremium_layout;
      ScrollView buyPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumLayout == null) {
        break missingId;
      }

      id = R.id.crypto_icon;
      ImageView cryptoIcon = ViewBindings.findChildViewById(rootView, id);
      if (cryptoIcon == null) {
        break missingId;
      }

      id = R.id.days_remaining;
      LinearLayout daysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (daysRemaining == null) {
        break missingId;
      }

      id = R.id.featureDescription1;
      TextView featureDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription1 == null) {
        break missingId;
      }

      id = R.id.featureDescription2;
      TextView featureDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription2 == null) {
        break missingId;
      }

      id = R.id.featureDescription3;
      TextView featureDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription3 == null) {
        break missingId;
      }

      id = R.id.featureTitle1;
      TextView featureTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle1 == null) {
        break missingId;
      }

      id = R.id.featureTitle2;
      TextView featureTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle2 == null) {
        break missingId;
      }

      id = R.id.featureTitle3;
      TextView featureTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle3 == null) {
        break missingId;
      }

      id = R.id.googlePlay_icon;
      ImageView googlePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayIcon == null) {
        break missingId;
      }

      // Needs no lookup and leaves id unchanged, so a root that is not a LinearLayout fails here
      // with a ClassCastException, not through the missing-id message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.phonepay_icon;
      ImageView phonepayIcon = ViewBindings.findChildViewById(rootView, id);
      if (phonepayIcon == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.premiumDetails;
      LinearLayout premiumDetails = ViewBindings.findChildViewById(rootView, id);
      if (premiumDetails == null) {
        break missingId;
      }

      id = R.id.premiumPage_note;
      TextView premiumPageNote = ViewBindings.findChildViewById(rootView, id);
      if (premiumPageNote == null) {
        break missingId;
      }

      id = R.id.premiumTitle1;
      TextView premiumTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle1 == null) {
        break missingId;
      }

      id = R.id.premiumTitle2;
      TextView premiumTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle2 == null) {
        break missingId;
      }

      id = R.id.premiumUser_layout;
      ScrollView premiumUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumUserLayout == null) {
        break missingId;
      }

      id = R.id.razorpay_icon;
      ImageView razorpayIcon = ViewBindings.findChildViewById(rootView, id);
      if (razorpayIcon == null) {
        break missingId;
      }

      id = R.id.subscriptionList;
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

      id = R.id.tv_expireDate;
      EditText tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      EditText tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_purchase_date;
      EditText tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      id = R.id.txt_advanced_feature;
      EditText txtAdvancedFeature = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvancedFeature == null) {
        break missingId;
      }

      id = R.id.txt_days_remaining;
      TextView txtDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtDaysRemaining == null) {
        break missingId;
      }

      id = R.id.txt_liveChat;
      EditText txtLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveChat == null) {
        break missingId;
      }

      id = R.id.txt_premium_features;
      TextView txtPremiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumFeatures == null) {
        break missingId;
      }

      id = R.id.txt_premium_server;
      EditText txtPremiumServer = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumServer == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. rootView is cast again for the
      // root field, so the object is passed twice, once as root and once as main.
      return new FragmentPlansBinding((LinearLayout) rootView, bkashIcon, buyPremiumLayout,
          cryptoIcon, daysRemaining, featureDescription1, featureDescription2, featureDescription3,
          featureTitle1, featureTitle2, featureTitle3, googlePlayIcon, main, phonepayIcon, policy,
          premiumDetails, premiumPageNote, premiumTitle1, premiumTitle2, premiumUserLayout,
          razorpayIcon, subscriptionList, terms, tvDaysRemaining, tvExpireDate, tvPaymentMethod,
          tvPurchaseDate, txtAdvancedFeature, txtDaysRemaining, txtLiveChat, txtPremiumFeatures,
          txtPremiumServer);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view in the layout instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended to the fixed prefix. Callers
    // see a failed bind as this exception and never get a partly filled binding back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
