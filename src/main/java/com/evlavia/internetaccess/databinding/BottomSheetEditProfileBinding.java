/*
 * Holds direct references to the views of the bottom_sheet_edit_profile layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind finds every required child by ID and only then calls the private constructor, so any
 * instance that exists has all twenty-one child fields set. A layout lacking any of those IDs
 * makes bind throw instead of returning a partial object. The root must be a FrameLayout, because
 * bind casts it to one.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evlavia.internetaccess.R;

public final class BottomSheetEditProfileBinding implements ViewBinding {
  /**
   * Root of the tree the fields below were found in. It is private, reached only through getRoot,
   * and typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of six plain ImageView fields numbered one to six. Each is looked up under its own
   * avatar_check ID, in order, before any of the avatar_option views.
   */
  @NonNull
  public final ImageView avatarCheck1;

  @NonNull
  public final ImageView avatarCheck2;

  @NonNull
  public final ImageView avatarCheck3;

  @NonNull
  public final ImageView avatarCheck4;

  @NonNull
  public final ImageView avatarCheck5;

  @NonNull
  public final ImageView avatarCheck6;

  /**
   * First of six ShapeableImageView fields. The view under each avatar_option ID must be
   * assignable to this Material class, so a layout that uses a plain ImageView there fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShapeableImageView avatarOption1;

  @NonNull
  public final ShapeableImageView avatarOption2;

  @NonNull
  public final ShapeableImageView avatarOption3;

  @NonNull
  public final ShapeableImageView avatarOption4;

  @NonNull
  public final ShapeableImageView avatarOption5;

  @NonNull
  public final ShapeableImageView avatarOption6;

  @NonNull
  public final LinearLayout avatarSelectionContainer;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a LinearLayout, so the update control is a layout container rather than a Button.
   * The progress bar and text below it are looked up separately by their own IDs.
   */
  @NonNull
  public final LinearLayout btnUpdateProfile;

  @NonNull
  public final ProgressBar btnUpdateProgress;

  @NonNull
  public final TextView btnUpdateText;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  /**
   * Typed only as View, so bind accepts any widget under overlay_background.
   */
  @NonNull
  public final View overlayBackground;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why every parameter can be
   * marked NonNull. The constructor itself checks nothing.
   */
  private BottomSheetEditProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarCheck1, @NonNull ImageView avatarCheck2,
      @NonNull ImageView avatarCheck3, @NonNull ImageView avatarCheck4,
      @NonNull ImageView avatarCheck5, @NonNull ImageView avatarCheck6,
      @NonNull ShapeableImageView avatarOption1, @NonNull ShapeableImageView avatarOption2,
      @NonNull ShapeableImageView avatarOption3, @NonNull ShapeableImageView avatarOption4,
      @NonNull ShapeableImageView avatarOption5, @NonNull ShapeableImageView avatarOption6,
      @NonNull LinearLayout avatarSelectionContainer, @NonNull LinearLayout bottomSheetContainer,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnUpdateProfile,
      @NonNull ProgressBar btnUpdateProgress, @NonNull TextView btnUpdateText,
      @NonNull EditText etEmail, @NonNull EditText etFullName, @NonNull View overlayBackground) {
    this.rootView = rootView;
    this.avatarCheck1 = avatarCheck1;
    this.avatarCheck2 = avatarCheck2;
    this.avatarCheck3 = avatarCheck3;
    this.avatarCheck4 = avatarCheck4;
    this.avatarCheck5 = avatarCheck5;
    this.avatarCheck6 = avatarCheck6;
    this.avatarOption1 = avatarOption1;
    this.avatarOption2 = avatarOption2;
    this.avatarOption3 = avatarOption3;
    this.avatarOption4 = avatarOption4;
    this.avatarOption5 = avatarOption5;
    this.avatarOption6 = avatarOption6;
    this.avatarSelectionContainer = avatarSelectionContainer;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnBack = btnBack;
    this.btnUpdateProfile = btnUpdateProfile;
    this.btnUpdateProgress = btnUpdateProgress;
    this.btnUpdateText = btnUpdateText;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.overlayBackground = overlayBackground;
  }

  /**
   * Returns the same root that was passed to bind, typed as FrameLayout to narrow the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached. The caller must add it to a window or view itself.
   */
  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass a non-null parent whenever attachToParent is true, since the parent is dereferenced to
   * add the root.
   */
  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can build layout parameters for the root that fit
    // that container. Attachment is always left off here and done by addView below, so the value
    // returned is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so an inflated layout meets the same ID checks as one
    // bound from an existing view.
    return bind(root);
  }

  /**
   * Works on a view inflated from this layout by any means, and throws NullPointerException naming
   * the first required ID it cannot find.
   */
  @NonNull
  public static BottomSheetEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id and leaves this labelled block on a null result, so
    // after the block id still names the missing view. When every lookup succeeds, the return
    // inside the block means the code after it never runs.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so only one missing ID is
      // reported even when several are absent.
      id = R.id.avatar_check_1;
      ImageView avatarCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCheck1 == null) {
        break missingId;
      }

      id = R.id.avatar_check_2;
      ImageView avatarCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCheck2 == null) {
        break missingId;
      }

      id = R.id.avatar_check_3;
      ImageView avatarCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCheck3 == null) {
        break missingId;
      }

      id = R.id.avatar_check_4;
      ImageView avatarCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCheck4 == null) {
        break missingId;
      }

      id = R.id.avatar_check_5;
      ImageView avatarCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCheck5 == null) {
        break missingId;
      }

      id = R.id.avatar_check_6;
      ImageView avatarCheck6 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCheck6 == null) {
        break missingId;
      }

      id = R.id.avatar_option_1;
      ShapeableImageView avatarOption1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarOption1 == null) {
        break missingId;
      }

      id = R.id.avatar_option_2;
      ShapeableImageView avatarOption2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarOption2 == null) {
        break missingId;
      }

      id = R.id.avatar_option_3;
      ShapeableImageView avatarOption3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarOption3 == null) {
        break missingId;
      }

      id = R.id.avatar_option_4;
      ShapeableImageView avatarOption4 = ViewBindings.findChildViewById(rootView, id);
      if (avatarOption4 == null) {
        break missingId;
      }

      id = R.id.avatar_option_5;
      ShapeableImageView avatarOption5 = ViewBindings.findChildViewById(rootView, id);
      if (avatarOption5 == null) {
        break missingId;
      }

      id = R.id.avatar_option_6;
      ShapeableImageView avatarOption6 = ViewBindings.findChildViewById(rootView, id);
      if (avatarOption6 == null) {
        break missingId;
      }

      id = R.id.avatar_selection_container;
      LinearLayout avatarSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelectionContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_update_profile;
      LinearLayout btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.btn_update_progress;
      ProgressBar btnUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProgress == null) {
        break missingId;
      }

      id = R.id.btn_update_text;
      TextView btnUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateText == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.overlay_background;
      View overlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (overlayBackground == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout. A root of another class passes all the
      // lookups and then fails here with a ClassCastException.
      return new BottomSheetEditProfileBinding((FrameLayout) rootView, avatarCheck1, avatarCheck2,
          avatarCheck3, avatarCheck4, avatarCheck5, avatarCheck6, avatarOption1, avatarOption2,
          avatarOption3, avatarOption4, avatarOption5, avatarOption6, avatarSelectionContainer,
          bottomSheetContainer, btnBack, btnUpdateProfile, btnUpdateProgress, btnUpdateText,
          etEmail, etFullName, overlayBackground);
    }
    // Turns the numeric ID into its resource name. For example, if the et_email view is absent,
    // the 18 lookups before it pass, id holds R.id.et_email, and the message ends with a name of
    // the form package:id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches that type also catches a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
