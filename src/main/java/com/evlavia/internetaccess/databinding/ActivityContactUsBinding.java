/*
 * Binds the activity_contact_us layout, whose root is a ScrollView, to final fields for its
 * required child views. inflate creates the tree and passes the root to bind. bind checks each ID
 * in turn and throws on the first absent one, so a constructed binding always has every field set.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnEmailSupport;

  @NonNull
  public final LinearLayout btnFeedbackHistory;

  @NonNull
  public final LinearLayout btnLiveChat;

  @NonNull
  public final LinearLayout btnTelegramSupport;

  /**
   * Alias of rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ScrollView main;

  /**
   * Private so that the only way to get an instance is bind, after every lookup has passed.
   */
  private ActivityContactUsBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnEmailSupport, @NonNull LinearLayout btnFeedbackHistory,
      @NonNull LinearLayout btnLiveChat, @NonNull LinearLayout btnTelegramSupport,
      @NonNull ScrollView main) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEmailSupport = btnEmailSupport;
    this.btnFeedbackHistory = btnFeedbackHistory;
    this.btnLiveChat = btnLiveChat;
    this.btnTelegramSupport = btnTelegramSupport;
    this.main = main;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added explicitly, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the tree already
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookup order is fixed: if both btn_back and btn_live_chat were absent, only btn_back
      // would be reported.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_email_support;
      LinearLayout btnEmailSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailSupport == null) {
        break missingId;
      }

      id = R.id.btn_feedback_history;
      LinearLayout btnFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackHistory == null) {
        break missingId;
      }

      id = R.id.btn_live_chat;
      LinearLayout btnLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveChat == null) {
        break missingId;
      }

      id = R.id.btn_telegram_support;
      LinearLayout btnTelegramSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegramSupport == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so the root is cast; a root that is not a
      // ScrollView throws ClassCastException.
      ScrollView main = (ScrollView) rootView;

      return new ActivityContactUsBinding((ScrollView) rootView, btnBack, btnEmailSupport,
          btnFeedbackHistory, btnLiveChat, btnTelegramSupport, main);
    }
    // id holds the ID whose lookup just failed; getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
