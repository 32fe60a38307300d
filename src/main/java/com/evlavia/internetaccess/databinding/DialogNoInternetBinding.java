/*
 * Wraps the views of the dialog_no_internet layout: a LinearLayout root holding two LinearLayout
 * choices, an icon and two text views. inflate builds the tree and defers to bind, which finds all
 * five children by ID or throws with the name of the first one absent. A returned object therefore
 * never has a null field.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exit and retry are LinearLayout containers, so bind accepts any LinearLayout or subclass under
   * these IDs.
   */
  @NonNull
  public final LinearLayout btnExit;

  @NonNull
  public final LinearLayout btnRetry;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private DialogNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnExit, @NonNull LinearLayout btnRetry,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRetry = btnRetry;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    // Attachment is done here by hand rather than by the inflater, so the returned binding still
    // wraps the layout root. parent must not be null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is btn_exit, btn_retry, dialog_icon, dialog_message, dialog_title. For
    // example, if only dialog_title is missing, four lookups pass and id holds R.id.dialog_title
    // when the block is left.
    missingId: {
      id = R.id.btn_exit;
      LinearLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      LinearLayout btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException here
      // after all lookups pass.
      return new DialogNoInternetBinding((LinearLayout) rootView, btnExit, btnRetry,
          dialogIcon, dialogMessage, dialogTitle);
    }
    // getResourceName turns the stored numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
