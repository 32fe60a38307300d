/*
 * Wraps popup_layout_debug, exposing its FrameLayout root, btnCross and two TextViews as typed
 * fields. inflate builds the views and passes the root to bind. bind checks each of the three ids
 * in turn and builds the holder only when all are present; otherwise it throws with the missing
 * id's name.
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

public final class PopupLayoutDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView debuggerDescription;

  @NonNull
  public final TextView titleDebugger;

  /**
   * Stores references only; all null checks happen in bind before this is called.
   */
  private PopupLayoutDebugBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCross,
      @NonNull TextView debuggerDescription, @NonNull TextView titleDebugger) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.debuggerDescription = debuggerDescription;
    this.titleDebugger = titleDebugger;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params. Attaching below
    // happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_layout_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.debuggerDescription;
      TextView debuggerDescription = ViewBindings.findChildViewById(rootView, id);
      if (debuggerDescription == null) {
        break missingId;
      }

      id = R.id.titleDebugger;
      TextView titleDebugger = ViewBindings.findChildViewById(rootView, id);
      if (titleDebugger == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException even when all
      // three children exist.
      return new PopupLayoutDebugBinding((FrameLayout) rootView, btnCross, debuggerDescription,
          titleDebugger);
    }
    // Reached only after a break, with id still set to the failed lookup. For example, it holds
    // R.id.debuggerDescription when btnCross was found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
