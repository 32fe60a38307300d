/*
 * Holds final references to the views of the fragment_signup layout, whose root is a
 * RelativeLayout holding three EditTexts, two ImageViews, a LinearLayout and five TextViews.
 * inflate builds the tree and passes its root to bind. bind finds each child by id and stops at
 * the first one that is absent with a NullPointerException naming it. Otherwise it builds the
 * binding through the private constructor.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; unlike the children it is never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final LinearLayout llSocialButtons;

  @NonNull
  public final TextView tvContinueWith;

  @NonNull
  public final TextView tvHaveAccount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with every view already found, so no argument is null. Several arguments
   * share a type (three EditTexts, five TextViews), so their order must follow the call in bind
   * exactly, or fields would be mislabelled without a compile error.
   */
  private FragmentSignupBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSignUp,
      @NonNull EditText etConfirmPassword, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivGoogle,
      @NonNull LinearLayout llSocialButtons,
      @NonNull TextView tvContinueWith, @NonNull TextView tvHaveAccount,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.llSocialButtons = llSocialButtons;
    this.tvContinueWith = tvContinueWith;
    this.tvHaveAccount = tvHaveAccount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return statement throws
   * ClassCastException; that cast runs only after all eleven lookups succeed.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view. Lookups go in
    // alphabetical order of id, so with et_email and tv_title both absent, only et_email is
    // reported.
    missingId: {
      id = R.id.btn_sign_up;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ll_social_buttons;
      LinearLayout llSocialButtons = ViewBindings.findChildViewById(rootView, id);
      if (llSocialButtons == null) {
        break missingId;
      }

      id = R.id.tv_continue_with;
      TextView tvContinueWith = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWith == null) {
        break missingId;
      }

      id = R.id.tv_have_account;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSignupBinding((RelativeLayout) rootView, btnSignUp, etConfirmPassword,
          etEmail, etPassword, ivFacebook, ivGoogle, llSocialButtons, tvContinueWith,
          tvHaveAccount, tvSubtitle, tvTitle);
    }
    // Reached only through a break, and it names the resource, e.g.
    // com.evlavia.internetaccess:id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
