/*
 * Binds the popup_layout_update resource: a FrameLayout root holding a message text, a close
 * image, two action texts and a title text. inflate produces the view tree and hands it to bind.
 * bind resolves each child by id and builds the instance only when all five exist; otherwise it
 * throws, naming the first absent id.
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

public final class PopupLayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertMsg;

  /**
   * The btn_cross and title_debugger ids also appear in popup_layout_select_custom_protocol. Each
   * binding searches only inside its own root, so the shared ids do not collide.
   */
  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView exitDialogue;

  @NonNull
  public final TextView titleDebugger;

  @NonNull
  public final TextView update;

  private PopupLayoutUpdateBinding(@NonNull FrameLayout rootView, @NonNull TextView alertMsg,
      @NonNull ImageView btnCross, @NonNull TextView exitDialogue, @NonNull TextView titleDebugger,
      @NonNull TextView update) {
    this.rootView = rootView;
    this.alertMsg = alertMsg;
    this.btnCross = btnCross;
    this.exitDialogue = exitDialogue;
    this.titleDebugger = titleDebugger;
    this.update = update;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attaching, if requested, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_layout_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both alert_msg and update are missing, the error names alert_msg, because it is checked
    // first and the break skips the rest.
    missingId: {
      id = R.id.alert_msg;
      TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.btn_cross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.exit_dialogue;
      TextView exitDialogue = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogue == null) {
        break missingId;
      }

      id = R.id.title_debugger;
      TextView titleDebugger = ViewBindings.findChildViewById(rootView, id);
      if (titleDebugger == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PopupLayoutUpdateBinding((FrameLayout) rootView, alertMsg, btnCross,
          exitDialogue, titleDebugger, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
