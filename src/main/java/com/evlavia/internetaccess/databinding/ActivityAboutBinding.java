/*
 * Holds direct references to the views of the activity_about layout, whose root is a ScrollView.
 * inflate builds the tree and hands its root to bind. bind looks up each required child by ID and
 * throws if any is missing, so a binding instance exists only with every field filled. getRoot
 * returns the ScrollView that bind received.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final LinearLayout btnRateUs;

  /**
   * Same object as rootView: bind casts the root rather than searching for it.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView websiteLink;

  @NonNull
  public final TextView websiteLink2;

  private ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull ImageView appLogo,
      @NonNull TextView appName, @NonNull ImageView btnBack, @NonNull LinearLayout btnEmail,
      @NonNull LinearLayout btnRateUs, @NonNull ScrollView main, @NonNull TextView tvVersion,
      @NonNull TextView websiteLink, @NonNull TextView websiteLink2) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.btnBack = btnBack;
    this.btnEmail = btnEmail;
    this.btnRateUs = btnRateUs;
    this.main = main;
    this.tvVersion = tvVersion;
    this.websiteLink = websiteLink;
    this.websiteLink2 = websiteLink2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below; when attachToParent is true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.app_logo;
      // findChildViewById searches only below the root, so each lookup returns null when that ID
      // is absent from the inflated tree.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_email;
      LinearLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      LinearLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is taken by cast; a root that
      // is not a ScrollView throws ClassCastException here.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.website_link;
      TextView websiteLink = ViewBindings.findChildViewById(rootView, id);
      if (websiteLink == null) {
        break missingId;
      }
      id = R.id.website_link2;
      TextView websiteLink2 = ViewBindings.findChildViewById(rootView, id);
      if (websiteLink2 == null) {
        break missingId;
      }
      return new ActivityAboutBinding((ScrollView) rootView, appLogo, appName, btnBack, btnEmail,
          btnRateUs, main, tvVersion, websiteLink, websiteLink2);
    }
    // id still holds the last ID tried. So if btn_email is the first view missing, the message
    // names that resource and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
