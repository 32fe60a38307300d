/*
 * Lists manually configured gateways as tappable cards. Each card shows the ManualGateway's host
 * as the title, its port value as a day count and its location as the icon source. A tap passes
 * that gateway to the listener given at construction.
 */
package com.evlavia.internetaccess.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.ManualGateway;
import com.evlavia.internetaccess.utils.Utils;

import java.util.List;

public class ManualGatewayAdapter extends RecyclerView.Adapter<ManualGatewayAdapter.ViewHolder> {

    /**
     * Kept as passed in; a null list yields zero rows through getItemCount.
     */
    public List<ManualGateway> gateways;
    public OnGatewayClickListener clickListener;

    public interface OnGatewayClickListener {
        void onGatewayClick(ManualGateway gateway);
    }

    public ManualGatewayAdapter(List<ManualGateway> gateways, OnGatewayClickListener listener) {
        this.gateways = gateways;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_manual_gateway, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ManualGateway gateway = gateways.get(position);

        holder.name.setText(gateway.getHost());
        // The port value is shown with a " days access" suffix, so a value of 30 reads "30 days
        // access".
        holder.days.setText(gateway.getPort() + " days access");

        if (gateway.getLocation() != null && !gateway.getLocation().isEmpty()) {
            // Glide fetches the location only when Utils.isSecureHttpsUrl accepts it, showing the
            // subscription icon while loading; any other, null or empty location gets the static
            // icon instead. Because every branch sets the icon, an image left by a recycled row is
            // always replaced.
            if(Utils.isSecureHttpsUrl(gateway.getLocation())){
                ((RequestBuilder) Glide.with(holder.itemView.getContext())
                        .load(gateway.getLocation())
                        .placeholder(R.drawable.icon_subscription))
                        .into(holder.icon);
            }else{
                holder.icon.setImageResource(R.drawable.icon_subscription);
            }

        } else {
            holder.icon.setImageResource(R.drawable.icon_subscription);
        }

        // The lambda captures this row's gateway and is replaced on every bind; with a null
        // listener, taps do nothing.
        holder.card.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onGatewayClick(gateway);
        });
    }

    @Override
    public int getItemCount() {
        return gateways != null ? gateways.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout card;
        public ImageView icon;
        public TextView name;
        public TextView days;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cardView);
            icon = itemView.findViewById(R.id.ivGatewayIcon);
            name = itemView.findViewById(R.id.tvGatewayName);
            days = itemView.findViewById(R.id.tvGatewayDays);
        }
    }
}
