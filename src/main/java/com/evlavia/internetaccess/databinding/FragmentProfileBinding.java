/*
 * Builds typed references to the views of the profile screen layout so callers can reach each
 * button, image and text field without looking views up by ID themselves. Either inflate the
 * layout through one of the inflate methods, or pass an existing root view to bind. Every path
 * ends in bind, which looks up each child view by ID in a fixed order. It returns a binding only
 * when all fifteen children are found; otherwise it throws, naming the first missing ID.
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

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view, which getRoot returns; bind casts the supplied root to
   * LinearLayout, so this is the same object the caller inflated or passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutButton;

  @NonNull
  public final LinearLayout aiChatBtn;

  @NonNull
  public final ImageView btnCopyUserId;

  @NonNull
  public final LinearLayout contactUsButton;

  @NonNull
  public final LinearLayout editProfileButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout requestServerButton;

  @NonNull
  public final ImageView requestServerPremiumIcon;

  @NonNull
  public final LinearLayout settingsButton;

  @NonNull
  public final LinearLayout subscriptionButton;

  @NonNull
  public final TextView tvActivePlan;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvRegistrationDate;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; callers can therefore use each public field without null checks.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutButton,
      @NonNull LinearLayout aiChatBtn, @NonNull ImageView btnCopyUserId,
      @NonNull LinearLayout contactUsButton, @NonNull LinearLayout editProfileButton,
      @NonNull ImageView profileImage, @NonNull LinearLayout requestServerButton,
      @NonNull ImageView requestServerPremiumIcon, @NonNull LinearLayout settingsButton,
      @NonNull LinearLayout subscriptionButton, @NonNull TextView tvActivePlan,
      @NonNull TextView tvDeviceId, @NonNull TextView tvRegistrationDate,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.aiChatBtn = aiChatBtn;
    this.btnCopyUserId = btnCopyUserId;
    this.contactUsButton = contactUsButton;
    this.editProfileButton = editProfileButton;
    this.profileImage = profileImage;
    this.requestServerButton = requestServerButton;
    this.requestServerPremiumIcon = requestServerPremiumIcon;
    this.settingsButton = settingsButton;
    this.subscriptionButton = subscriptionButton;
    this.tvActivePlan = tvActivePlan;
    this.tvDeviceId = tvDeviceId;
    this.tvRegistrationDate = tvRegistrationDate;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that calls the three-argument form with no parent and no attach, so the
   * caller must add the returned root to a view hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true would
    // return the parent instead of the layout root, and bind must receive the root itself;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it still holds the ID of the
    // view that was not found, and the error message can name that view.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw below, which
    // skips the constructor; the successful path instead returns from inside the block.
    missingId: {
      id = R.id.about_button;
      // Searches the descendants of rootView for the ID and returns null when none matches; the
      // result is assigned to the declared view type, so the view with this ID must have that
      // type.
      LinearLayout aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.ai_chat_btn;
      LinearLayout aiChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiChatBtn == null) {
        break missingId;
      }

      id = R.id.btn_copy_user_id;
      ImageView btnCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserId == null) {
        break missingId;
      }

      id = R.id.contact_us_button;
      LinearLayout contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_button;
      LinearLayout editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.request_server_button;
      LinearLayout requestServerButton = ViewBindings.findChildViewById(rootView, id);
      if (requestServerButton == null) {
        break missingId;
      }

      id = R.id.request_server_premium_icon;
      ImageView requestServerPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestServerPremiumIcon == null) {
        break missingId;
      }

      id = R.id.settings_button;
      LinearLayout settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.subscription_button;
      LinearLayout subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.tv_active_plan;
      TextView tvActivePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePlan == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_registration_date;
      TextView tvRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationDate == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // causes a ClassCastException here instead of the missing-view error.
      return new FragmentProfileBinding((LinearLayout) rootView, aboutButton, aiChatBtn,
          btnCopyUserId, contactUsButton, editProfileButton, profileImage, requestServerButton,
          requestServerPremiumIcon, settingsButton, subscriptionButton, tvActivePlan, tvDeviceId,
          tvRegistrationDate, tvUserEmail, tvUserName);
    }
    // Converts the numeric ID into its full resource name. For example, if the first five lookups
    // succeed but no view has ID profile_image, id still holds R.id.profile_image and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding exists with a null field, so a layout that has lost a
    // required view fails as soon as it is bound rather than later, when a missing field would be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
