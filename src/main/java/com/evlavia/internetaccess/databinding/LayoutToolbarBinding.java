/*
 * Binds the toolbar layout's root LinearLayout to its button and title. With a private
 * constructor, bind is the only entry: it finds each child by id and throws NullPointerException
 * naming the first missing one.
 */
package com.evlavia.internetaccess.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

/**
 * View binding for layout_toolbar, the toolbar that the Kotlin screens include as layoutToolbar.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View toolbarButton;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull View toolbarButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarButton = toolbarButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed; if
      // toolbarTitle is absent the message ends with its resource name.
      id = R.id.toolbarButton;
      View toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutToolbarBinding((LinearLayout) rootView, toolbarButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
