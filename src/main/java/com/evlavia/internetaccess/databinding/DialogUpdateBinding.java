/*
 * Wraps an inflated dialog_update layout as a ViewBinding, with typed references to its close
 * icon, two button rows with their labels, and its icon, message and title views. Callers either
 * use an inflate overload, which builds the tree and passes its root to bind, or call bind on a
 * view tree that already exists. bind finds each child by id and throws if any is absent, so any
 * binding it returns has all its fields set. getRoot returns the LinearLayout under which every
 * lookup was made.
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

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The root view passed to bind. It is reachable only through getRoot, and every public field
   * below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnLater;

  @NonNull
  public final TextView btnLaterText;

  @NonNull
  public final LinearLayout btnUpdate;

  @NonNull
  public final TextView btnUpdateText;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnLater, @NonNull TextView btnLaterText,
      @NonNull LinearLayout btnUpdate, @NonNull TextView btnUpdateText,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
    this.btnLaterText = btnLaterText;
    this.btnUpdate = btnUpdate;
    this.btnUpdateText = btnUpdateText;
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
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the new root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. A given parent only supplies
    // layout params here, and the addView below does the attaching. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Lookups run in a fixed order and stop at the first miss. For example, if btn_later is
    // absent, id is R.id.btn_later and the six lookups after it never run.
    missingId: {
      id = R.id.btn_close;
      // The generic lookup result is assigned to the declared type, so a view of another class
      // under this id fails with ClassCastException here.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_later;
      LinearLayout btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_later_text;
      TextView btnLaterText = ViewBindings.findChildViewById(rootView, id);
      if (btnLaterText == null) {
        break missingId;
      }

      id = R.id.btn_update;
      LinearLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update_text;
      TextView btnUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateText == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogUpdateBinding((LinearLayout) rootView, btnClose, btnLater, btnLaterText,
          btnUpdate, btnUpdateText, dialogIcon, dialogMessage, dialogTitle);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name,
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
