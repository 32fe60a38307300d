/*
 * Wraps the single_notification layout: inflate builds the view tree and hands it to bind, which
 * casts the root to a FrameLayout and finds the message and title TextViews by id. The results are
 * kept in final fields so callers reach them without repeated lookups.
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

public final class SingleNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView messageNotification;

  @NonNull
  public final TextView titleNotification;

  private SingleNotificationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull TextView messageNotification, @NonNull TextView titleNotification) {
    this.rootView = rootView;
    this.main = main;
    this.messageNotification = messageNotification;
    this.titleNotification = titleNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the parent only supplies layout
    // parameters. Attaching is done explicitly below, which keeps the returned root as the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.single_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result. Breaking out of this labelled block on
    // the first null leaves id naming the missing view, and the code after the block turns that id
    // into a resource name for the exception message.
    missingId: {
      // The root itself doubles as main; a root that is not a FrameLayout fails here with a
      // ClassCastException.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.message_notification;
      TextView messageNotification = ViewBindings.findChildViewById(rootView, id);
      if (messageNotification == null) {
        break missingId;
      }

      id = R.id.title_notification;
      TextView titleNotification = ViewBindings.findChildViewById(rootView, id);
      if (titleNotification == null) {
        break missingId;
      }

      return new SingleNotificationBinding((FrameLayout) rootView, main, messageNotification,
          titleNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
