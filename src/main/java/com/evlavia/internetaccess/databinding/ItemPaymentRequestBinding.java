/*
 * Gives typed access to the item_payment_request layout: two LinearLayout containers and seven
 * text views held inside a CardView root. Both inflate overloads create the tree and delegate to
 * bind, which resolves the children in a fixed order. bind returns a binding only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id. The cardView
 * field and getRoot return the same CardView instance.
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

public final class ItemPaymentRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout adminNoteContainer;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAdminNote;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvMethodName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionId;

  private ItemPaymentRequestBinding(@NonNull CardView rootView,
      @NonNull LinearLayout adminNoteContainer, @NonNull LinearLayout amountContainer,
      @NonNull CardView cardView, @NonNull TextView tvAdminNote, @NonNull TextView tvAmount,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvDays, @NonNull TextView tvMethodName,
      @NonNull TextView tvStatus, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.adminNoteContainer = adminNoteContainer;
    this.amountContainer = amountContainer;
    this.cardView = cardView;
    this.tvAdminNote = tvAdminNote;
    this.tvAmount = tvAmount;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDays = tvDays;
    this.tvMethodName = tvMethodName;
    this.tvStatus = tvStatus;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params and still
    // returns the new root, which bind requires. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_payment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break jumps to the throw after this block, so reaching the constructor call means all
    // nine child lookups returned a view.
    missingId: {
      id = R.id.adminNoteContainer;
      LinearLayout adminNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (adminNoteContainer == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      // The root is cast only after both container lookups have passed. A root that is not a
      // CardView therefore fails with a ClassCastException only when those two containers exist.
      // If either container is missing, the NullPointerException for that id is raised first.
      CardView cardView = (CardView) rootView;

      id = R.id.tvAdminNote;
      TextView tvAdminNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminNote == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvMethodName;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // cardView and the cast rootView are the same object, so the binding stores the root twice
      // under two names.
      return new ItemPaymentRequestBinding((CardView) rootView, adminNoteContainer, amountContainer,
          cardView, tvAdminNote, tvAmount, tvCreatedAt, tvDays, tvMethodName, tvStatus,
          tvTransactionId);
    }
    // getResourceName turns the numeric id into its readable resource name. If tvDays and tvStatus
    // are both missing, the message reports tvDays, since it is checked before tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
