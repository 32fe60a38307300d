/*
 * Shows subscription plans as single-choice rows, each with a name read from JSON, a billing
 * period label and a price. selectedPosition marks the chosen row. Tapping a row stores its
 * position and rebinds every row. Binding the selected row checks its selector and passes that
 * plan to the onClick callback, which the caller installs with setOnClick.
 */
package com.evlavia.internetaccess.data.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.databinding.ItemPlanBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;


public final class AdapterPlans extends RecyclerView.Adapter<AdapterPlans.ViewHolderPlans> {
    private Function1<? super PlanDetails, Unit> onClick;
    /**
     * Starts at 0, so the first plan is selected and reported before the user taps anything.
     */
    private int selectedPosition;
    private List<PlanDetails> list = new ArrayList();


    /**
     * Reads the "name" field from the plan's JSON response data. Example: {"name":"Gold"} gives
     * "Gold".
     */
    private final String getTitle(String json) {
        String title;
        try {
            title = new JSONObject(json).getString("name");
        } catch (JSONException e) {
            // Malformed JSON or a missing "name" key does not throw; instead the error text is
            // shown as the title.
            title = "Json Error " + e.getMessage();
        }
        return title.toString();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void addList(List<? extends PlanDetails> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public final Function1<PlanDetails, Unit> getOnClick() {
        return (Function1<PlanDetails, Unit>) this.onClick;
    }

    @Override
    public void onBindViewHolder(ViewHolderPlans viewHolderPlans, int position) {
        Intrinsics.checkNotNullParameter(viewHolderPlans, "holder");
        PlanDetails item = this.list.get(position);
        ItemPlanBinding binding = viewHolderPlans.getBinding();
        TextView textView = binding.title;
        String str = item.responseData;
        Intrinsics.checkNotNullExpressionValue(str, "item.responseData");
        textView.setText(getTitle(str));
        // Billing periods are ISO-8601 durations; known ones get a readable label.
        String period = item.billingPeriod;
        // Known codes map to labels, for example "P3M" becomes "3 Month". Any other code is shown
        // unchanged.
        if (period != null) {
            switch (period) {
                case "P1M":
                    period = "1 Month";
                    break;
                case "P1W":
                    period = "1 Week";
                    break;
                case "P1Y":
                    period = "1 Year";
                    break;
                case "P3M":
                    period = "3 Month";
                    break;
                case "P4W":
                    period = "4 Week";
                    break;
                case "P6M":
                    period = "6 Month";
                    break;
                default:
                    break;
            }
        }
        // A null period is passed to setText unchanged.
        binding.period.setText(period);
        // String.valueOf shows the price with no formatting or currency symbol.
        binding.price.setText(String.valueOf(item.price));
        // getAdapterPosition is read when the tap happens, not at bind time, so the stored index
        // stays correct after items move. It returns RecyclerView.NO_POSITION (-1) for a holder
        // that is being removed, and then no row is selected.
        viewHolderPlans.itemView.setOnClickListener(view -> {
            selectedPosition = viewHolderPlans.getAdapterPosition();
            notifyDataSetChanged();
        });
        // Example: after a tap on row 2, the full rebind checks only row 2 and passes list.get(2)
        // to onClick.
        if (this.selectedPosition == position) {
            Function1<? super PlanDetails, Unit> listener = this.onClick;
            if (listener != null) {
                // The callback runs each time the selected row is bound, including rebinds caused
                // by scrolling, so it can fire more than once for the same plan. If no callback is
                // set yet, it is skipped and runs on the next bind.
                listener.invoke(this.list.get(this.selectedPosition));
            }
            viewHolderPlans.getBinding().selector.setChecked(true);
            return;
        }
        // Non-selected rows are explicitly unchecked, because a recycled holder may still show a
        // checked selector.
        viewHolderPlans.getBinding().selector.setChecked(false);
    }

    @Override
    public ViewHolderPlans onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ViewHolderPlans(ItemPlanBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    public final void setOnClick(Function1<? super PlanDetails, Unit> onClick) {
        this.onClick = onClick;
    }

    public static final class ViewHolderPlans extends RecyclerView.ViewHolder {
        private final ItemPlanBinding binding;

        public ViewHolderPlans(ItemPlanBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }


        public final ItemPlanBinding getBinding() {
            return this.binding;
        }
    }
}
