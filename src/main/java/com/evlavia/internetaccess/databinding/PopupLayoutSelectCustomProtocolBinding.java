/*
 * Binds the popup_layout_select_custom_protocol resource, holding its FrameLayout root, a close
 * image and four text views. Callers either go through inflate, which inflates the resource and
 * passes the root to bind, or call bind on an existing tree. bind finds every child by id and
 * either returns a fully populated instance or throws, so no field of a returned instance is null.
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

public final class PopupLayoutSelectCustomProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView openconnect;

  @NonNull
  public final TextView ovpn;

  @NonNull
  public final TextView titleDebugger;

  @NonNull
  public final TextView v2ray;

  private PopupLayoutSelectCustomProtocolBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCross, @NonNull TextView openconnect, @NonNull TextView ovpn,
      @NonNull TextView titleDebugger, @NonNull TextView v2ray) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.openconnect = openconnect;
    this.ovpn = ovpn;
    this.titleDebugger = titleDebugger;
    this.v2ray = v2ray;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutSelectCustomProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutSelectCustomProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root. When attachToParent
    // is true, that root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.popup_layout_select_custom_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutSelectCustomProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so the failure path can report which view was absent.
    // Lookups run in the order btn_cross, openconnect, ovpn, title_debugger, v2ray, and only the
    // first missing one is named.
    missingId: {
      id = R.id.btn_cross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.openconnect;
      TextView openconnect = ViewBindings.findChildViewById(rootView, id);
      if (openconnect == null) {
        break missingId;
      }

      id = R.id.ovpn;
      TextView ovpn = ViewBindings.findChildViewById(rootView, id);
      if (ovpn == null) {
        break missingId;
      }

      id = R.id.title_debugger;
      TextView titleDebugger = ViewBindings.findChildViewById(rootView, id);
      if (titleDebugger == null) {
        break missingId;
      }

      id = R.id.v2ray;
      TextView v2ray = ViewBindings.findChildViewById(rootView, id);
      if (v2ray == null) {
        break missingId;
      }

      return new PopupLayoutSelectCustomProtocolBinding((FrameLayout) rootView, btnCross,
          openconnect, ovpn, titleDebugger, v2ray);
    }
    // getResourceName yields the full resource name of that id, and it is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
