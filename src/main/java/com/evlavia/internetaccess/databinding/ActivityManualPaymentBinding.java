/*
 * Holds typed references to the views of the manual payment layout so callers reach them without
 * their own id lookups. Either inflate overload inflates R.layout.activity_manual_payment and
 * passes the new root to bind. bind resolves fourteen child views by id and builds an instance
 * holding all of them, or throws naming the first one absent. The root must be a LinearLayout, and
 * it is kept twice: privately as rootView and publicly as main. Every field is final and set once
 * by the private constructor, so bind is the only way to obtain an instance.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ActivityManualPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCredential;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView credential;

  @NonNull
  public final TextView details;

  @NonNull
  public final EditText etUserCredential;

  @NonNull
  public final EditText etUserTrxId;

  @NonNull
  public final TextView formSubmission;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView and getRoot(); it comes from the root itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subDescription;

  @NonNull
  public final TextView subPrice;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView txtCredentials;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private ActivityManualPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCredential, @NonNull TextView btnSubmit,
      @NonNull TextView credential, @NonNull TextView details, @NonNull EditText etUserCredential,
      @NonNull EditText etUserTrxId, @NonNull TextView formSubmission,
      @NonNull TextView instruction, @NonNull ImageView logo, @NonNull LinearLayout main,
      @NonNull TextView name, @NonNull TextView subDescription, @NonNull TextView subPrice,
      @NonNull TextView subTitle, @NonNull TextView txtCredentials) {
    this.rootView = rootView;
    this.btnCredential = btnCredential;
    this.btnSubmit = btnSubmit;
    this.credential = credential;
    this.details = details;
    this.etUserCredential = etUserCredential;
    this.etUserTrxId = etUserTrxId;
    this.formSubmission = formSubmission;
    this.instruction = instruction;
    this.logo = logo;
    this.main = main;
    this.name = name;
    this.subDescription = subDescription;
    this.subPrice = subPrice;
    this.subTitle = subTitle;
    this.txtCredentials = txtCredentials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent and only borrows the parent for layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_manual_payment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a layout lacking one of these ids fails here
    // at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityManualPaymentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one; for example, with both details and logo absent, id still holds R.id.details
      // at the break.
      id = R.id.btn_credential;
      // findChildViewById returns null when no descendant has the id; a found view of another
      // class fails the implicit cast with ClassCastException instead of reaching the null check.
      LinearLayout btnCredential = ViewBindings.findChildViewById(rootView, id);
      if (btnCredential == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.credential;
      TextView credential = ViewBindings.findChildViewById(rootView, id);
      if (credential == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.et_user_credential;
      EditText etUserCredential = ViewBindings.findChildViewById(rootView, id);
      if (etUserCredential == null) {
        break missingId;
      }

      id = R.id.et_user_trx_id;
      EditText etUserTrxId = ViewBindings.findChildViewById(rootView, id);
      if (etUserTrxId == null) {
        break missingId;
      }

      id = R.id.form_submission;
      TextView formSubmission = ViewBindings.findChildViewById(rootView, id);
      if (formSubmission == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // main is the root cast to LinearLayout, so it can never trigger the break; a root of
      // another class throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sub_description;
      TextView subDescription = ViewBindings.findChildViewById(rootView, id);
      if (subDescription == null) {
        break missingId;
      }

      id = R.id.sub_price;
      TextView subPrice = ViewBindings.findChildViewById(rootView, id);
      if (subPrice == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.txt_credentials;
      TextView txtCredentials = ViewBindings.findChildViewById(rootView, id);
      if (txtCredentials == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as main.
      return new ActivityManualPaymentBinding((LinearLayout) rootView, btnCredential, btnSubmit,
          credential, details, etUserCredential, etUserTrxId, formSubmission, instruction, logo,
          main, name, subDescription, subPrice, subTitle, txtCredentials);
    }
    // id still holds the last id tried, the one whose view was missing, and getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
