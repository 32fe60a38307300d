/*
 * Binds the single_more_apps resource, a LinearLayout root holding a circular app image and three
 * text views, with the root also exposed as moreAppsRoot. inflate creates the tree and forwards it
 * to bind. bind resolves each child by id in field order and returns an instance only when all
 * four are present; otherwise it throws NullPointerException naming the first absent id.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleMoreAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageMoreApps;

  @NonNull
  public final CircleImageView moreApps;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either name affect the
   * same view.
   */
  @NonNull
  public final LinearLayout moreAppsRoot;

  @NonNull
  public final TextView tapToOpen;

  @NonNull
  public final TextView titleMoreApps;

  private SingleMoreAppsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageMoreApps, @NonNull CircleImageView moreApps,
      @NonNull LinearLayout moreAppsRoot, @NonNull TextView tapToOpen,
      @NonNull TextView titleMoreApps) {
    this.rootView = rootView;
    this.messageMoreApps = messageMoreApps;
    this.moreApps = moreApps;
    this.moreAppsRoot = moreAppsRoot;
    this.tapToOpen = tapToOpen;
    this.titleMoreApps = titleMoreApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated root, not parent, because attaching is deferred to the
    // addView call below.
    View root = inflater.inflate(R.layout.single_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMoreAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.message_more_apps;
      TextView messageMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (messageMoreApps == null) {
        break missingId;
      }

      id = R.id.more_apps;
      CircleImageView moreApps = ViewBindings.findChildViewById(rootView, id);
      if (moreApps == null) {
        break missingId;
      }

      // Taken by casting the root rather than by id, since it is the root itself. This step never
      // triggers the missing-view path; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout moreAppsRoot = (LinearLayout) rootView;

      id = R.id.tap_to_open;
      TextView tapToOpen = ViewBindings.findChildViewById(rootView, id);
      if (tapToOpen == null) {
        break missingId;
      }

      id = R.id.title_more_apps;
      TextView titleMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreApps == null) {
        break missingId;
      }

      return new SingleMoreAppsBinding((LinearLayout) rootView, messageMoreApps, moreApps,
          moreAppsRoot, tapToOpen, titleMoreApps);
    }
    // Reached only through a break. For example, a missing tap_to_open view produces the message
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
