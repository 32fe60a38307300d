/*
 * Provides typed access to the popup_layout_no_internet hierarchy: a FrameLayout root holding four
 * TextViews. Each inflate overload produces the root view and returns bind's result, and bind may
 * also be applied to a view inflated by other means. The holder is built only after every child
 * lookup succeeds, so callers can use its fields without null checks.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class PopupLayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionNoInternet;

  @NonNull
  public final TextView exitDialogue;

  @NonNull
  public final TextView retryDialogue;

  @NonNull
  public final TextView titleNoInternet;

  private PopupLayoutNoInternetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionNoInternet, @NonNull TextView exitDialogue,
      @NonNull TextView retryDialogue, @NonNull TextView titleNoInternet) {
    this.rootView = rootView;
    this.descriptionNoInternet = descriptionNoInternet;
    this.exitDialogue = exitDialogue;
    this.retryDialogue = retryDialogue;
    this.titleNoInternet = titleNoInternet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for placing getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not parent, because inflate was told not to attach.
    return bind(root);
  }

  @NonNull
  public static PopupLayoutNoInternetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in declaration order. With descriptionNoInternet present but exitDialogue
      // missing, id equals R.id.exitDialogue at the break, and that name appears in the exception.
      id = R.id.descriptionNoInternet;
      TextView descriptionNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNoInternet == null) {
        break missingId;
      }

      id = R.id.exitDialogue;
      TextView exitDialogue = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogue == null) {
        break missingId;
      }

      id = R.id.retryDialogue;
      TextView retryDialogue = ViewBindings.findChildViewById(rootView, id);
      if (retryDialogue == null) {
        break missingId;
      }

      id = R.id.titleNoInternet;
      TextView titleNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (titleNoInternet == null) {
        break missingId;
      }

      return new PopupLayoutNoInternetBinding((FrameLayout) rootView, descriptionNoInternet,
          exitDialogue, retryDialogue, titleNoInternet);
    }
    // The failure is reported as a NullPointerException carrying the resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
