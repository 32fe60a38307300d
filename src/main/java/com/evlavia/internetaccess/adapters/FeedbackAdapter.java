/*
 * Feeds a list of Feedback objects into a RecyclerView, with one row per entry inflated from
 * item_feedback. Each ViewHolder looks up its five child views once when it is created.
 * onBindViewHolder then fills those views from the entry at the given position and hides any
 * optional view whose text is null or empty. Both the constructor and updateList turn a null list
 * into an empty one, so getItemCount and get never see null.
 */
package com.evlavia.internetaccess.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.Feedback;

import java.util.ArrayList;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

    private ArrayList<Feedback> feedbackList;

    public FeedbackAdapter(ArrayList<Feedback> feedbackList) {
        // A null list falls back to an empty list so size() and get() stay callable; a non-null
        // list is kept by reference, not copied.
        this.feedbackList = feedbackList != null ? feedbackList : new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackAdapter.ViewHolder holder, int position) {
        Feedback feedback = feedbackList.get(position);

        // The same count drives both the star display and the numeric label beside it.
        holder.ratingBar.setRating(feedback.getRatingCount());
        holder.tvRatingCount.setText(String.valueOf(feedback.getRatingCount()));

        // Bind review if available
        if (feedback.getReview() != null && !feedback.getReview().isEmpty()) {
            holder.tvReview.setText(feedback.getReview());
            holder.tvReview.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the else branches must hide the view; otherwise text from an
            // earlier item bound to this holder would stay visible.
            holder.tvReview.setVisibility(View.GONE);
        }

        // Bind status
        String status = feedback.getStatus();
        if (status != null && !status.isEmpty()) {
            holder.tvStatus.setText(status.toUpperCase());
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }

        // Bind feedback ID if needed
        if (feedback.getId() != null && !feedback.getId().isEmpty()) {
            holder.tvFeedbackId.setText("ID: " + feedback.getId());
            holder.tvFeedbackId.setVisibility(View.VISIBLE);
        } else {
            holder.tvFeedbackId.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public FeedbackAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so the row gets layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RatingBar ratingBar;
        TextView tvRatingCount;
        TextView tvReview;
        TextView tvStatus;
        TextView tvFeedbackId;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ratingBar = itemView.findViewById(R.id.rating_bar);
            tvRatingCount = itemView.findViewById(R.id.tv_rating_count);
            tvReview = itemView.findViewById(R.id.tv_review);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvFeedbackId = itemView.findViewById(R.id.tv_feedback_id);
        }
    }

    // Method to update feedback list
    public void updateList(ArrayList<Feedback> newList) {
        // notifyDataSetChanged rebinds every visible row, since no per-item change is worked out.
        this.feedbackList = newList != null ? newList : new ArrayList<>();
        notifyDataSetChanged();
    }
}
