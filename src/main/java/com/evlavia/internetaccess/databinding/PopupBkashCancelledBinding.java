/*
 * Holds typed references to the root FrameLayout and four child views of the popup_bkash_cancelled
 * layout. Both inflate overloads end in bind, which may also be called on a view inflated
 * elsewhere. bind looks up each required child once and builds the holder. If any child is absent
 * it throws instead, so every returned instance has all fields set.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class PopupBkashCancelledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bkashPaymentIssueDescription;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView retryDialogue;

  @NonNull
  public final TextView titleDebugger;

  private PopupBkashCancelledBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bkashPaymentIssueDescription, @NonNull ImageView btnCross,
      @NonNull TextView retryDialogue, @NonNull TextView titleDebugger) {
    this.rootView = rootView;
    this.bkashPaymentIssueDescription = bkashPaymentIssueDescription;
    this.btnCross = btnCross;
    this.retryDialogue = retryDialogue;
    this.titleDebugger = titleDebugger;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBkashCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBkashCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below lets parent supply layout params during inflation,
    // while bind still gets the layout's own root. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.popup_bkash_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBkashCancelledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first child not found.
      // For example, if the description and btnCross resolve but retryDialogue does not, the
      // message names retryDialogue.
      id = R.id.bkashPaymentIssueDescription;
      TextView bkashPaymentIssueDescription = ViewBindings.findChildViewById(rootView, id);
      if (bkashPaymentIssueDescription == null) {
        break missingId;
      }

      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.retryDialogue;
      TextView retryDialogue = ViewBindings.findChildViewById(rootView, id);
      if (retryDialogue == null) {
        break missingId;
      }

      id = R.id.titleDebugger;
      TextView titleDebugger = ViewBindings.findChildViewById(rootView, id);
      if (titleDebugger == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; otherwise a ClassCastException is
      // thrown here.
      return new PopupBkashCancelledBinding((FrameLayout) rootView, bkashPaymentIssueDescription,
          btnCross, retryDialogue, titleDebugger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
