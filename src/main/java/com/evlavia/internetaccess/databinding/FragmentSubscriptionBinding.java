/*
 * Wraps the view tree of R.layout.fragment_subscription in one object whose final fields hold its
 * id-bound child views, each found once so callers need no repeated findViewById calls. The usual
 * path is inflate, which inflates the layout detached, optionally adds it to a parent and hands
 * the root to bind. bind looks up every child by id in a fixed order, then either calls the
 * private constructor with all of them or throws, naming the first id it could not find. The
 * binding keeps no state beyond these views, and getRoot returns the same LinearLayout that bind
 * was given.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot; bind gets it by
   * casting the view it receives, so a root that is not a LinearLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirmSubscription;

  @NonNull
  public final ImageView expandCollapseIcon;

  /**
   * This and the next four RelativeLayout fields are looked up in bind under snake-case ids such
   * as R.id.feature_ad_free_rl, while most other fields use ids spelled exactly like the field.
   */
  @NonNull
  public final RelativeLayout featureAdFreeRl;

  @NonNull
  public final RelativeLayout featureGlobalAccessRl;

  @NonNull
  public final RelativeLayout featureLiveChatRl;

  @NonNull
  public final RelativeLayout featurePremiumServersRl;

  @NonNull
  public final RelativeLayout featureUnlimitedBandwidthRl;

  @NonNull
  public final LinearLayout featuresContainer;

  @NonNull
  public final LinearLayout featuresLayout;

  /**
   * A FrameLayout, unlike the LinearLayout in premiumUserContainer; bind requires both, so the
   * inflated tree must hold both views at the same time for binding to succeed.
   */
  @NonNull
  public final FrameLayout freeUserSubscriptionContainer;

  @NonNull
  public final ImageView iconAdFree;

  @NonNull
  public final ImageView iconGlobalAccess;

  @NonNull
  public final ImageView iconLiveChat;

  @NonNull
  public final ImageView iconPremiumServers;

  @NonNull
  public final ImageView iconUnlimitedBandwidth;

  @NonNull
  public final ImageView imageViewPaymentMethod;

  @NonNull
  public final ImageView imageViewRocket;

  @NonNull
  public final RecyclerView plansRecyclerView;

  @NonNull
  public final LinearLayout premiumUserContainer;

  @NonNull
  public final TextView textViewChoosePlan;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewPaymentMethod;

  @NonNull
  public final TextView textViewPremiumFeatures;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTerms;

  @NonNull
  public final TextView textViewUpgradeSubtitle;

  @NonNull
  public final TextView textViewUpgradeTitle;

  @NonNull
  public final TextView titleAdFree;

  @NonNull
  public final TextView titleGlobalAccess;

  @NonNull
  public final TextView titleLiveChat;

  @NonNull
  public final TextView titlePremiumServers;

  @NonNull
  public final TextView titleUnlimitedBandwidth;

  @NonNull
  public final TextView tvActivePlanName;

  @NonNull
  public final TextView tvDaysRemaining;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPurchaseDate;

  @NonNull
  public final LinearLayout whatsIncludedHeader;

  /**
   * Private so instances come only from bind, which passes views already checked non-null; many
   * parameters share a type, so the order here must match bind's constructor call exactly, because
   * a swap would still compile and silently bind the wrong view.
   */
  private FragmentSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirmSubscription, @NonNull ImageView expandCollapseIcon,
      @NonNull RelativeLayout featureAdFreeRl, @NonNull RelativeLayout featureGlobalAccessRl,
      @NonNull RelativeLayout featureLiveChatRl, @NonNull RelativeLayout featurePremiumServersRl,
      @NonNull RelativeLayout featureUnlimitedBandwidthRl, @NonNull LinearLayout featuresContainer,
      @NonNull LinearLayout featuresLayout, @NonNull FrameLayout freeUserSubscriptionContainer,
      @NonNull ImageView iconAdFree, @NonNull ImageView iconGlobalAccess,
      @NonNull ImageView iconLiveChat, @NonNull ImageView iconPremiumServers,
      @NonNull ImageView iconUnlimitedBandwidth, @NonNull ImageView imageViewPaymentMethod,
      @NonNull ImageView imageViewRocket, @NonNull RecyclerView plansRecyclerView,
      @NonNull LinearLayout premiumUserContainer, @NonNull TextView textViewChoosePlan,
      @NonNull TextView textViewNote, @NonNull TextView textViewPaymentMethod,
      @NonNull TextView textViewPremiumFeatures, @NonNull TextView textViewPrivacyPolicy,
      @NonNull TextView textViewTerms, @NonNull TextView textViewUpgradeSubtitle,
      @NonNull TextView textViewUpgradeTitle, @NonNull TextView titleAdFree,
      @NonNull TextView titleGlobalAccess, @NonNull TextView titleLiveChat,
      @NonNull TextView titlePremiumServers, @NonNull TextView titleUnlimitedBandwidth,
      @NonNull TextView tvActivePlanName, @NonNull TextView tvDaysRemaining,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPurchaseDate, @NonNull LinearLayout whatsIncludedHeader) {
    // Plain field stores; no view is read or changed here.
    this.rootView = rootView;
    this.buttonConfirmSubscription = buttonConfirmSubscription;
    this.expandCollapseIcon = expandCollapseIcon;
    this.featureAdFreeRl = featureAdFreeRl;
    this.featureGlobalAccessRl = featureGlobalAccessRl;
    this.featureLiveChatRl = featureLiveChatRl;
    this.featurePremiumServersRl = featurePremiumServersRl;
    this.featureUnlimitedBandwidthRl = featureUnlimitedBandwidthRl;
    this.featuresContainer = featuresContainer;
    this.featuresLayout = featuresLayout;
    this.freeUserSubscriptionContainer = freeUserSubscriptionContainer;
    this.iconAdFree = iconAdFree;
    this.iconGlobalAccess = iconGlobalAccess;
    this.iconLiveChat = iconLiveChat;
    this.iconPremiumServers = iconPremiumServers;
    this.iconUnlimitedBandwidth = iconUnlimitedBandwidth;
    this.imageViewPaymentMethod = imageViewPaymentMethod;
    this.imageViewRocket = imageViewRocket;
    this.plansRecyclerView = plansRecyclerView;
    this.premiumUserContainer = premiumUserContainer;
    this.textViewChoosePlan = textViewChoosePlan;
    this.textViewNote = textViewNote;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewPremiumFeatures = textViewPremiumFeatures;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTerms = textViewTerms;
    this.textViewUpgradeSubtitle = textViewUpgradeSubtitle;
    this.textViewUpgradeTitle = textViewUpgradeTitle;
    this.titleAdFree = titleAdFree;
    this.titleGlobalAccess = titleGlobalAccess;
    this.titleLiveChat = titleLiveChat;
    this.titlePremiumServers = titlePremiumServers;
    this.titleUnlimitedBandwidth = titleUnlimitedBandwidth;
    this.tvActivePlanName = tvActivePlanName;
    this.tvDaysRemaining = tvDaysRemaining;
    this.tvExpiryDate = tvExpiryDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPurchaseDate = tvPurchaseDate;
    this.whatsIncludedHeader = whatsIncludedHeader;
  }

  /**
   * Returns the LinearLayout passed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the layout; a non-null parent supplies layout params for the root, and
   * attachToParent decides whether the root is also added to it.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout's own root instead of parent, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, for example one inflated elsewhere; every id below
   * must resolve under rootView or the call throws, and rootView itself must be a LinearLayout.
   */
  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the exception.
    int id;
    // Leaving this block without a break happens only through the return at its end, so the code
    // after the block is the failure path alone.
    missingId: {
      // Lookups run in this order; for example, if both R.id.buttonConfirmSubscription and
      // R.id.textViewTerms are absent, only the first is reported, because the block exits at the
      // first null.
      id = R.id.buttonConfirmSubscription;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      Button buttonConfirmSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmSubscription == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.feature_ad_free_rl;
      RelativeLayout featureAdFreeRl = ViewBindings.findChildViewById(rootView, id);
      if (featureAdFreeRl == null) {
        break missingId;
      }

      id = R.id.feature_global_access_rl;
      RelativeLayout featureGlobalAccessRl = ViewBindings.findChildViewById(rootView, id);
      if (featureGlobalAccessRl == null) {
        break missingId;
      }

      id = R.id.feature_live_chat_rl;
      RelativeLayout featureLiveChatRl = ViewBindings.findChildViewById(rootView, id);
      if (featureLiveChatRl == null) {
        break missingId;
      }

      id = R.id.feature_premium_servers_rl;
      RelativeLayout featurePremiumServersRl = ViewBindings.findChildViewById(rootView, id);
      if (featurePremiumServersRl == null) {
        break missingId;
      }

      id = R.id.feature_unlimited_bandwidth_rl;
      RelativeLayout featureUnlimitedBandwidthRl = ViewBindings.findChildViewById(rootView, id);
      if (featureUnlimitedBandwidthRl == null) {
        break missingId;
      }

      id = R.id.featuresContainer;
      LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.featuresLayout;
      LinearLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.freeUserSubscriptionContainer;
      FrameLayout freeUserSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeUserSubscriptionContainer == null) {
        break missingId;
      }

      id = R.id.iconAdFree;
      ImageView iconAdFree = ViewBindings.findChildViewById(rootView, id);
      if (iconAdFree == null) {
        break missingId;
      }

      id = R.id.iconGlobalAccess;
      ImageView iconGlobalAccess = ViewBindings.findChildViewById(rootView, id);
      if (iconGlobalAccess == null) {
        break missingId;
      }

      id = R.id.iconLiveChat;
      ImageView iconLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (iconLiveChat == null) {
        break missingId;
      }

      id = R.id.iconPremiumServers;
      ImageView iconPremiumServers = ViewBindings.findChildViewById(rootView, id);
      if (iconPremiumServers == null) {
        break missingId;
      }

      id = R.id.iconUnlimitedBandwidth;
      ImageView iconUnlimitedBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (iconUnlimitedBandwidth == null) {
        break missingId;
      }

      id = R.id.imageViewPaymentMethod;
      ImageView imageViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imageViewRocket;
      ImageView imageViewRocket = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRocket == null) {
        break missingId;
      }

      id = R.id.plansRecyclerView;
      // Assigning the result to a RecyclerView variable means a view of another class with this id
      // throws ClassCastException here instead of yielding null.
      RecyclerView plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerView == null) {
        break missingId;
      }

      id = R.id.premiumUserContainer;
      LinearLayout premiumUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumUserContainer == null) {
        break missingId;
      }

      id = R.id.textViewChoosePlan;
      TextView textViewChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewChoosePlan == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      TextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewPremiumFeatures;
      TextView textViewPremiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumFeatures == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.textViewUpgradeSubtitle;
      TextView textViewUpgradeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpgradeSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewUpgradeTitle;
      TextView textViewUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.titleAdFree;
      TextView titleAdFree = ViewBindings.findChildViewById(rootView, id);
      if (titleAdFree == null) {
        break missingId;
      }

      id = R.id.titleGlobalAccess;
      TextView titleGlobalAccess = ViewBindings.findChildViewById(rootView, id);
      if (titleGlobalAccess == null) {
        break missingId;
      }

      id = R.id.titleLiveChat;
      TextView titleLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (titleLiveChat == null) {
        break missingId;
      }

      id = R.id.titlePremiumServers;
      TextView titlePremiumServers = ViewBindings.findChildViewById(rootView, id);
      if (titlePremiumServers == null) {
        break missingId;
      }

      id = R.id.titleUnlimitedBandwidth;
      TextView titleUnlimitedBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (titleUnlimitedBandwidth == null) {
        break missingId;
      }

      id = R.id.tvActivePlanName;
      TextView tvActivePlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePlanName == null) {
        break missingId;
      }

      id = R.id.tvDaysRemaining;
      TextView tvDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRemaining == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDate;
      TextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local is non-null, which is what the constructor's
      // @NonNull parameters rely on.
      id = R.id.whatsIncludedHeader;
      LinearLayout whatsIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (whatsIncludedHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; the arguments follow the
      // constructor's parameter order one for one.
      return new FragmentSubscriptionBinding((LinearLayout) rootView, buttonConfirmSubscription,
          expandCollapseIcon, featureAdFreeRl, featureGlobalAccessRl, featureLiveChatRl,
          featurePremiumServersRl, featureUnlimitedBandwidthRl, featuresContainer, featuresLayout,
          freeUserSubscriptionContainer, iconAdFree, iconGlobalAccess, iconLiveChat,
          iconPremiumServers, iconUnlimitedBandwidth, imageViewPaymentMethod, imageViewRocket,
          plansRecyclerView, premiumUserContainer, textViewChoosePlan, textViewNote,
          textViewPaymentMethod, textViewPremiumFeatures, textViewPrivacyPolicy, textViewTerms,
          textViewUpgradeSubtitle, textViewUpgradeTitle, titleAdFree, titleGlobalAccess,
          titleLiveChat, titlePremiumServers, titleUnlimitedBandwidth, tvActivePlanName,
          tvDaysRemaining, tvExpiryDate, tvPaymentMethod, tvPurchaseDate, whatsIncludedHeader);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
