/*
 * Binds the notifications layout, whose LinearLayout root holds a ListView. inflate builds
 * R.layout.activity_notifications and passes the root to bind. bind checks only that one child and
 * throws with its resource name if it is absent.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  /**
   * A ListView, so its rows come from whatever adapter the caller sets on it.
   */
  @NonNull
  public final ListView notificationList;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ListView notificationList) {
    this.rootView = rootView;
    this.main = main;
    this.notificationList = notificationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // main is cast before any id is set; because this step never breaks, id is always assigned
      // at the one break the code after the block relies on.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.notificationList;
      ListView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      // rootView and main are the same object.
      return new ActivityNotificationsBinding((LinearLayout) rootView, main, notificationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
