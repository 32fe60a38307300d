/*
 * Gives typed access to the rating bar and four text views of the item_feedback layout, so callers
 * need no lookups of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by id and returns a filled binding, or throws with the name of the
 * first id it could not find. The root must be a LinearLayout, and getRoot hands back that same
 * object.
 */
package com.evlavia.internetaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.internetaccess.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvFeedbackId;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvStatus;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView tvFeedbackId, @NonNull TextView tvRatingCount, @NonNull TextView tvReview,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvFeedbackId = tvFeedbackId;
    this.tvRatingCount = tvRatingCount;
    this.tvReview = tvReview;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment stays
    // false because inflating with attachment would return the parent instead of the new root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, so the return at its end runs
    // only when all five children were found.
    missingId: {
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_feedback_id;
      TextView tvFeedbackId = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackId == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((LinearLayout) rootView, ratingBar, tvFeedbackId,
          tvRatingCount, tvReview, tvStatus);
    }
    // id still holds the id whose lookup failed. If both tv_review and tv_status are absent, the
    // message names tv_review because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
