/*
 * Maps the popup_razorpay_cancelled layout onto a holder with its FrameLayout root, the btnCross
 * image and three TextViews. Inflation and binding are split: inflate creates and optionally
 * attaches the views, then bind resolves each child by id. bind fails fast on the first absent
 * child, so any returned holder references four existing views.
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

public final class PopupRazorpayCancelledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView razorPayIssueDescription;

  @NonNull
  public final TextView retryDialogue;

  @NonNull
  public final TextView titleDebugger;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private PopupRazorpayCancelledBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCross,
      @NonNull TextView razorPayIssueDescription, @NonNull TextView retryDialogue,
      @NonNull TextView titleDebugger) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.razorPayIssueDescription = razorPayIssueDescription;
    this.retryDialogue = retryDialogue;
    this.titleDebugger = titleDebugger;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRazorpayCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRazorpayCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false, then calling addView by hand, returns the
    // layout's own root to bind. The manual attach needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_razorpay_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRazorpayCancelledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported. If both razorPayIssueDescription and
    // titleDebugger are missing, the break occurs at razorPayIssueDescription, since it is checked
    // before retryDialogue and titleDebugger.
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.razorPayIssueDescription;
      TextView razorPayIssueDescription = ViewBindings.findChildViewById(rootView, id);
      if (razorPayIssueDescription == null) {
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

      // The root is cast to FrameLayout, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new PopupRazorpayCancelledBinding((FrameLayout) rootView, btnCross,
          razorPayIssueDescription, retryDialogue, titleDebugger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
