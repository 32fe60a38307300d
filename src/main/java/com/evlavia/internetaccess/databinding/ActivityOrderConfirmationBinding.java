/*
 * Gives typed, non-null references to the views of the activity_order_confirmation layout so that
 * callers need no lookups by ID. An instance comes only from inflate, which builds the tree and
 * hands its root to bind, or from bind on an existing tree, since the constructor is private. bind
 * looks up each required child by its R.id constant, casts the root to LinearLayout, and throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding never holds a
 * null field. Every field is final and set once.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityOrderConfirmationBinding implements ViewBinding {
    /**
     * The root that bind received; main holds this same object, because bind passes the cast root
     * for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPayWithGoogle;

    @NonNull
    public final Button btnPayWithStripe;

    @NonNull
    public final LinearLayout googlePayCard;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHistory;

    /**
     * Unlike the other fields this is the root itself, not a child, so it is never looked up and
     * always equals getRoot().
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RelativeLayout orDivider;

    @NonNull
    public final RecyclerView rvManualGateways;

    @NonNull
    public final LinearLayout stripePayCard;

    @NonNull
    public final TextView textViewPrivacyPolicy;

    @NonNull
    public final TextView textViewTerms;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvManualPaymentDescription;

    @NonNull
    public final TextView tvManualPaymentTitle;

    @NonNull
    public final TextView tvOrderTitle;

    @NonNull
    public final TextView tvPlanDuration;

    @NonNull
    public final TextView tvPlanPrice;

    @NonNull
    public final TextView tvSelectedPlan;

    @NonNull
    public final TextView tvStripeDescription;

    @NonNull
    public final TextView tvStripeTitle;

    /**
     * Private, so every instance comes from bind after each argument has been checked for null; it
     * only stores the references.
     */
    private ActivityOrderConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnPayWithGoogle, @NonNull Button btnPayWithStripe,
            @NonNull LinearLayout googlePayCard, @NonNull ImageView ivBack,
            @NonNull ImageView ivHistory, @NonNull LinearLayout main,
            @NonNull RelativeLayout orDivider, @NonNull RecyclerView rvManualGateways,
            @NonNull LinearLayout stripePayCard, @NonNull TextView textViewPrivacyPolicy,
            @NonNull TextView textViewTerms, @NonNull RelativeLayout toolbar,
            @NonNull TextView tvManualPaymentDescription, @NonNull TextView tvManualPaymentTitle,
            @NonNull TextView tvOrderTitle, @NonNull TextView tvPlanDuration,
            @NonNull TextView tvPlanPrice, @NonNull TextView tvSelectedPlan,
            @NonNull TextView tvStripeDescription, @NonNull TextView tvStripeTitle) {
        this.rootView = rootView;
        this.btnPayWithGoogle = btnPayWithGoogle;
        this.btnPayWithStripe = btnPayWithStripe;
        this.googlePayCard = googlePayCard;
        this.ivBack = ivBack;
        this.ivHistory = ivHistory;
        this.main = main;
        this.orDivider = orDivider;
        this.rvManualGateways = rvManualGateways;
        this.stripePayCard = stripePayCard;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.textViewTerms = textViewTerms;
        this.toolbar = toolbar;
        this.tvManualPaymentDescription = tvManualPaymentDescription;
        this.tvManualPaymentTitle = tvManualPaymentTitle;
        this.tvOrderTitle = tvOrderTitle;
        this.tvPlanDuration = tvPlanDuration;
        this.tvPlanPrice = tvPlanPrice;
        this.tvSelectedPlan = tvSelectedPlan;
        this.tvStripeDescription = tvStripeDescription;
        this.tvStripeTitle = tvStripeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // and the root is attached nowhere, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the inflated root rather than the
        // parent, which is what bind needs; the parent is still passed so layout params for the
        // root can come from it.
        View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attaching, so a layout missing a view throws only once its
        // root is already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the ID that
            // failed; the checks run in this fixed order, so if tvOrderTitle and tvPlanPrice are
            // both absent, only tvOrderTitle is reported.
            id = R.id.btnPayWithGoogle;
            // findChildViewById searches the views below rootView and returns null when none has
            // this ID; its generic result is cast to Button at this assignment, so a view of
            // another type under this ID throws ClassCastException instead of the missing-view
            // error.
            Button btnPayWithGoogle = ViewBindings.findChildViewById(rootView, id);
            if (btnPayWithGoogle == null) {
                break missingId;
            }

            id = R.id.btnPayWithStripe;
            Button btnPayWithStripe = ViewBindings.findChildViewById(rootView, id);
            if (btnPayWithStripe == null) {
                break missingId;
            }

            id = R.id.googlePayCard;
            LinearLayout googlePayCard = ViewBindings.findChildViewById(rootView, id);
            if (googlePayCard == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHistory;
            ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivHistory == null) {
                break missingId;
            }

            // The root is not among the views findChildViewById searches, so main comes from
            // casting rootView; a root that is not a LinearLayout throws ClassCastException here,
            // but only after the five lookups above have succeeded.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.orDivider;
            RelativeLayout orDivider = ViewBindings.findChildViewById(rootView, id);
            if (orDivider == null) {
                break missingId;
            }

            id = R.id.rvManualGateways;
            RecyclerView rvManualGateways = ViewBindings.findChildViewById(rootView, id);
            if (rvManualGateways == null) {
                break missingId;
            }

            id = R.id.stripePayCard;
            LinearLayout stripePayCard = ViewBindings.findChildViewById(rootView, id);
            if (stripePayCard == null) {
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

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvManualPaymentDescription;
            TextView tvManualPaymentDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvManualPaymentDescription == null) {
                break missingId;
            }

            id = R.id.tvManualPaymentTitle;
            TextView tvManualPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvManualPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tvOrderTitle;
            TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTitle == null) {
                break missingId;
            }

            id = R.id.tvPlanDuration;
            TextView tvPlanDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanDuration == null) {
                break missingId;
            }

            id = R.id.tvPlanPrice;
            TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanPrice == null) {
                break missingId;
            }

            id = R.id.tvSelectedPlan;
            TextView tvSelectedPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedPlan == null) {
                break missingId;
            }

            id = R.id.tvStripeDescription;
            TextView tvStripeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvStripeDescription == null) {
                break missingId;
            }

            id = R.id.tvStripeTitle;
            TextView tvStripeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStripeTitle == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned a view; the same cast root goes in
            // as both rootView and main.
            return new ActivityOrderConfirmationBinding((LinearLayout) rootView, btnPayWithGoogle,
                    btnPayWithStripe, googlePayCard, ivBack, ivHistory, main, orDivider,
                    rvManualGateways, stripePayCard, textViewPrivacyPolicy, textViewTerms, toolbar,
                    tvManualPaymentDescription, tvManualPaymentTitle, tvOrderTitle, tvPlanDuration,
                    tvPlanPrice, tvSelectedPlan, tvStripeDescription, tvStripeTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full name,
        // of the form package:type/entry, so a missing tvPlanPrice is reported with a name ending
        // in id/tvPlanPrice.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a complete binding or this
        // exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
