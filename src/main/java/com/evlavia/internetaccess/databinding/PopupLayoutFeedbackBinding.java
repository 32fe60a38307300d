/*
 * Binds the feedback popup layout. The inflate overloads build the view tree from
 * popup_layout_feedback and pass it to bind. bind looks up fourteen child views by ID and stores
 * them, with the LinearLayout root, in public final fields. Callers reach the rating bar, the
 * name, email and free-text fields, the close image, the Lottie animation and the text views
 * through these fields instead of calling findViewById. Binding is all-or-nothing: one missing ID
 * aborts it with an exception that names that ID.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavia.internetaccess.R;

/**
 * Field names are the camelCase forms of the layout IDs, such as do_u_like_the_app becoming
 * doULikeTheApp, which matters when renaming an ID in the XML.
 */
public final class PopupLayoutFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Despite its name, this field is typed and found as a plain EditText.
   */
  @NonNull
  public final EditText autoResizeEditText;

  /**
   * Typed as a LinearLayout container, like fiveStar; bind checks only that it exists, not what it
   * holds.
   */
  @NonNull
  public final LinearLayout belowFourStar;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView doULikeTheApp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout fiveStar;

  @NonNull
  public final TextView letUsKnow;

  @NonNull
  public final TextView oneMoreStep;

  @NonNull
  public final TextView openPlayStore;

  @NonNull
  public final TextView pleaseRateUs;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView submit;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded, so every field it sets is
   * non-null.
   */
  private PopupLayoutFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull EditText autoResizeEditText,
      @NonNull LinearLayout belowFourStar, @NonNull ImageView btnCross,
      @NonNull TextView doULikeTheApp, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull LinearLayout fiveStar, @NonNull TextView letUsKnow, @NonNull TextView oneMoreStep,
      @NonNull TextView openPlayStore, @NonNull TextView pleaseRateUs,
      @NonNull RatingBar ratingBar, @NonNull TextView submit) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.autoResizeEditText = autoResizeEditText;
    this.belowFourStar = belowFourStar;
    this.btnCross = btnCross;
    this.doULikeTheApp = doULikeTheApp;
    this.etEmail = etEmail;
    this.etName = etName;
    this.fiveStar = fiveStar;
    this.letUsKnow = letUsKnow;
    this.oneMoreStep = oneMoreStep;
    this.openPlayStore = openPlayStore;
    this.pleaseRateUs = pleaseRateUs;
    this.ratingBar = ratingBar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against a
   * container.
   */
  @NonNull
  public static PopupLayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so root stays the popup's own LinearLayout
    // rather than the parent group.
    View root = inflater.inflate(R.layout.popup_layout_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so a break leaves id holding the first absent view; if
    // etEmail is missing, id equals R.id.etEmail and the later lookups never run.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches beneath rootView and returns null when the ID is not found; the
      // generic return takes the declared type of the variable.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.autoResizeEditText;
      EditText autoResizeEditText = ViewBindings.findChildViewById(rootView, id);
      if (autoResizeEditText == null) {
        break missingId;
      }

      id = R.id.below_four_star;
      LinearLayout belowFourStar = ViewBindings.findChildViewById(rootView, id);
      if (belowFourStar == null) {
        break missingId;
      }

      id = R.id.btn_cross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.do_u_like_the_app;
      TextView doULikeTheApp = ViewBindings.findChildViewById(rootView, id);
      if (doULikeTheApp == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.five_star;
      LinearLayout fiveStar = ViewBindings.findChildViewById(rootView, id);
      if (fiveStar == null) {
        break missingId;
      }

      id = R.id.let_us_know;
      TextView letUsKnow = ViewBindings.findChildViewById(rootView, id);
      if (letUsKnow == null) {
        break missingId;
      }

      id = R.id.one_more_step;
      TextView oneMoreStep = ViewBindings.findChildViewById(rootView, id);
      if (oneMoreStep == null) {
        break missingId;
      }

      id = R.id.open_play_store;
      TextView openPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (openPlayStore == null) {
        break missingId;
      }

      id = R.id.please_rate_us;
      TextView pleaseRateUs = ViewBindings.findChildViewById(rootView, id);
      if (pleaseRateUs == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new PopupLayoutFeedbackBinding((LinearLayout) rootView, animationView,
          autoResizeEditText, belowFourStar, btnCross, doULikeTheApp, etEmail, etName, fiveStar,
          letUsKnow, oneMoreStep, openPlayStore, pleaseRateUs, ratingBar, submit);
    }
    // getResourceName converts the numeric ID into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
