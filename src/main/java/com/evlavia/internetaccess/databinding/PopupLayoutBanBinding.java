/*
 * Binds the popup_layout_ban layout: its root FrameLayout plus four TextViews, looked up once and
 * exposed as public final fields. inflate creates the hierarchy and hands it to bind, and bind can
 * also wrap a view inflated elsewhere. Either way bind must find all four ids or it throws, so no
 * field is ever null.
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

public final class PopupLayoutBanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contactDialogue;

  @NonNull
  public final TextView dialogueMessage;

  @NonNull
  public final TextView exitDialogue;

  @NonNull
  public final TextView titleDebugger;

  private PopupLayoutBanBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contactDialogue, @NonNull TextView dialogueMessage,
      @NonNull TextView exitDialogue, @NonNull TextView titleDebugger) {
    this.rootView = rootView;
    this.contactDialogue = contactDialogue;
    this.dialogueMessage = dialogueMessage;
    this.exitDialogue = exitDialogue;
    this.titleDebugger = titleDebugger;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from attaching the view. The attachment below is then
    // the only one, and the returned root is the layout itself, not the parent.
    View root = inflater.inflate(R.layout.popup_layout_ban, parent, false);
    if (attachToParent) {
      // Attaching calls addView on parent, so this branch requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the missing view. If only exitDialogue is absent, contactDialogue and dialogueMessage are
    // found first and the error names exitDialogue.
    missingId: {
      id = R.id.contactDialogue;
      TextView contactDialogue = ViewBindings.findChildViewById(rootView, id);
      if (contactDialogue == null) {
        break missingId;
      }

      id = R.id.dialogueMessage;
      TextView dialogueMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogueMessage == null) {
        break missingId;
      }

      id = R.id.exitDialogue;
      TextView exitDialogue = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogue == null) {
        break missingId;
      }

      id = R.id.titleDebugger;
      TextView titleDebugger = ViewBindings.findChildViewById(rootView, id);
      if (titleDebugger == null) {
        break missingId;
      }

      return new PopupLayoutBanBinding((FrameLayout) rootView, contactDialogue, dialogueMessage,
          exitDialogue, titleDebugger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
