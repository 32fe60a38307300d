/*
 * Shows subscription plans from a list of GoogleBillingProduct in a RecyclerView and opens the
 * OrderConfirmation screen when one is tapped. The adapter and its inner PlanViewHolder share
 * selectedPosition, where -1 means none. onBindViewHolder passes whether each row equals it. A tap
 * in openOrderConfirmation moves it and asks for both the old and new rows to be rebound. The
 * tapped product's fields travel to that screen as intent extras.
 */
package com.evlavia.internetaccess.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.GoogleBillingProduct;
import com.evlavia.internetaccess.screens.OrderConfirmation;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPlanAdapter extends RecyclerView.Adapter<SubscriptionPlanAdapter.PlanViewHolder> {
    public List<GoogleBillingProduct> plans = new ArrayList();
    /**
     * -1 means no row is selected; any other value is a position in plans.
     */
    public int selectedPosition = -1;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subscription_plan, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PlanViewHolder planViewHolder, int i) {
        // Only the row at selectedPosition is bound as selected.
        planViewHolder.bind(this.plans.get(i), i == this.selectedPosition);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.plans.size();
    }

    public void setPlans(List<GoogleBillingProduct> list) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder can read
        // plans without a null check.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.plans = list;
        int size = list.size();
        // selectedPosition is left unchanged, and every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Declared inner rather than static so it can read and write the enclosing adapter's
     * selectedPosition.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout card;
        public final TextView descriptionText;
        public final TextView nameText;
        public final TextView priceText;
        public final TextView recommendedTag;

        public PlanViewHolder(View view) {
            super(view);
            this.card = (FrameLayout) view.findViewById(R.id.cardPlanItem);
            this.nameText = (TextView) view.findViewById(R.id.tvPlanName);
            this.descriptionText = (TextView) view.findViewById(R.id.tvPlanDescription);
            this.priceText = (TextView) view.findViewById(R.id.tvPlanPrice);
            this.recommendedTag = (TextView) view.findViewById(R.id.recommendedTag);
        }

        public final void openOrderConfirmation(GoogleBillingProduct googleBillingProduct, View view) {
            int i = SubscriptionPlanAdapter.this.selectedPosition;
            // For example, with row 0 selected and row 2 tapped, rows 0 and 2 are both notified,
            // so 0 loses its selected state and 2 gains it. On the first tap there is no old row
            // to refresh.
            SubscriptionPlanAdapter.this.selectedPosition = getAdapterPosition();
            if (i != -1) {
                SubscriptionPlanAdapter.this.notifyItemChanged(i);
            }
            SubscriptionPlanAdapter.this.notifyItemChanged(SubscriptionPlanAdapter.this.selectedPosition);
            // Each extra is keyed with a product_ name, so renaming a key here breaks any reader
            // that still uses the old name.
            Intent intent = new Intent(view.getContext(), OrderConfirmation.class);
            intent.putExtra("product_id", googleBillingProduct.getProductId());
            intent.putExtra("product_name", googleBillingProduct.getName());
            intent.putExtra("product_price", googleBillingProduct.getPrice());
            intent.putExtra("product_duration", googleBillingProduct.getDuration());
            intent.putExtra("product_day_count", googleBillingProduct.getDayCount());
            intent.putExtra("product_sku", googleBillingProduct.getSku());
            view.getContext().startActivity(intent);
        }

        public void bind(final GoogleBillingProduct googleBillingProduct, boolean z) {
            TextView textView = this.nameText;
            // A null field skips setText, so the view keeps whatever text it held from an earlier
            // bind.
            if (textView != null && googleBillingProduct.getName() != null) {
                this.nameText.setText(googleBillingProduct.getName());
            }
            TextView textView2 = this.descriptionText;
            if (textView2 != null && googleBillingProduct.getDuration() != null) {
                this.descriptionText.setText(googleBillingProduct.getDuration());
            }
            TextView textView3 = this.priceText;
            if (textView3 != null && googleBillingProduct.getPrice() != null) {
                this.priceText.setText(googleBillingProduct.getPrice());
            }
            TextView textView4 = this.recommendedTag;
            if (textView4 != null) {
                // The check ignores case. "1 Year Plan" becomes "1 year plan", contains "year" and
                // shows the tag, while "Monthly" hides it. A null name hides it too.
                boolean yearly = googleBillingProduct.getName() != null && (googleBillingProduct.getName().toLowerCase().contains("yearly") || googleBillingProduct.getName().toLowerCase().contains("year"));
                int visibility = View.GONE;
                if (yearly) {
                    visibility = View.VISIBLE;
                }
                textView4.setVisibility(visibility);
            }
            FrameLayout linearLayout = this.card;
            if (linearLayout != null) {
                // The selected state follows the flag from onBindViewHolder. The click listener is
                // set again on each bind, so a recycled card opens the product it shows now.
                linearLayout.setSelected(z);
                this.card.setOnClickListener(view -> openOrderConfirmation(googleBillingProduct, view));
            }
        }
    }
}
