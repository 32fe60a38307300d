/*
 * Binds a list of Server items into RecyclerView rows that show the city, an optional uppercased
 * label chip, a colour-coded ping and a checkmark on the row whose id matches selectedServerId.
 * Ping values are not measured here. resolvePing draws one random number per server id within that
 * server's min and max, then keeps it in pingCache, so a row shows the same value each time it is
 * rebound. A tap on a row goes through onServerClick to the listener type declared in
 * ServerGroupAdapter, which receives the bound Server.
 */
package com.evlavia.internetaccess.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.Server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ViewHolder> {
    public ServerGroupAdapter.OnServerClickListener clickListener;
    public List<Server> servers;
    /**
     * Compared with each server's id at bind time. The adapter never changes it on a tap, so
     * moving the checkmark needs a new value here and a rebind of the affected rows.
     */
    public String selectedServerId = null;
    /**
     * Keyed by server id and kept for the adapter's lifetime. A server with no entry gets a value
     * the first time resolvePing sees it.
     */
    public Map<String, Integer> pingCache = new HashMap();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkmark;
        public TextView cityName;
        public TextView locationChip;
        public LinearLayout root;
        public ImageView signalIcon;
        public TextView pingText;

        public ViewHolder(View view) {
            super(view);
            this.root = (LinearLayout) view;
            this.cityName = (TextView) view.findViewById(R.id.tvCityName);
            this.locationChip = (TextView) view.findViewById(R.id.tvLocationChip);
            this.pingText = (TextView) view.findViewById(R.id.tvPing);
            this.signalIcon = (ImageView) view.findViewById(R.id.ivSignal);
            this.checkmark = (ImageView) view.findViewById(R.id.ivCheckmark);
        }
    }

    public ServerListAdapter(List<Server> list, ServerGroupAdapter.OnServerClickListener onServerClickListener, String str) {
        this.servers = list;
        this.clickListener = onServerClickListener;
        // A null id is allowed and means no row shows the selected icon.
        this.selectedServerId = str;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_server, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Server server = this.servers.get(i);
        viewHolder.cityName.setText(server.getCityName());
        if (server.getLocationLabel() != null && !server.getLocationLabel().isEmpty()) {
            String upperCase = server.getLocationLabel().toUpperCase();
            viewHolder.locationChip.setText(upperCase);
            viewHolder.locationChip.setVisibility(View.VISIBLE);
            // Matching runs on the uppercased label, so "vmess-ws" or "Tcp" also gets the vmess
            // chip background.
            if (upperCase.contains("VMESS") || upperCase.contains("TCP")) {
                viewHolder.locationChip.setBackgroundResource(R.drawable.chip_background_vmess);
            } else {
                viewHolder.locationChip.setBackgroundResource(R.drawable.chip_background_gradient);
            }
        } else {
            viewHolder.locationChip.setVisibility(View.GONE);
        }
        int ping = resolvePing(server);
        viewHolder.pingText.setText(ping + "ms");
        // Ping thresholds: 49 is green, 50 to 149 is orange, and 150 or more is red.
        int pingColor = ping < 50 ? R.color.green : ping < 150 ? R.color.orange : R.color.red;
        viewHolder.pingText.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), pingColor));
        if ("pro".equalsIgnoreCase(server.getTier()) || "premium".equalsIgnoreCase(server.getTier())) {
            viewHolder.signalIcon.setImageResource(R.drawable.ic_signal_full);
        } else {
            viewHolder.signalIcon.setImageResource(R.drawable.ic_signal_full);
        }
        String str = this.selectedServerId;
        // The null check comes before equals, so a missing selection simply marks every row as not
        // selected.
        if (str != null && str.equals(server.getId())) {
            viewHolder.checkmark.setImageResource(R.drawable.ic_round_selected);
        } else {
            viewHolder.checkmark.setImageResource(R.drawable.ic_round_not_selected);
        }
        // The listener is set again on every bind, so a recycled row reports the server it shows
        // now rather than one it showed earlier.
        viewHolder.root.setOnClickListener(view -> onServerClick(server, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Server> list = this.servers;
        // A null list yields zero rows, so onBindViewHolder is never asked for a position in it.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    // Picks a random ping within the server's min/max range, cached per server id
    public final int resolvePing(Server server) {
        String strId = server.getId();
        if (!this.pingCache.containsKey(strId)) {
            // Both bounds arrive as strings and must parse as ints, or parseInt throws
            // NumberFormatException.
            int i = Integer.parseInt(server.getMinPing());
            // nextInt(max - min + 1) returns 0 to max - min inclusive, which is then shifted by
            // min. With min 20 and max 80, nextInt(61) returns 0 to 60, giving 20 to 80. max must
            // be at least min, otherwise the bound is not positive and nextInt throws.
            this.pingCache.put(strId, Integer.valueOf(new Random().nextInt((Integer.parseInt(server.getMaxPing()) - i) + 1) + i));
        }
        // The entry is always present at this point, either cached earlier or put just above.
        return this.pingCache.get(strId).intValue();
    }

    public final void onServerClick(Server server, View view) {
        ServerGroupAdapter.OnServerClickListener onServerClickListener = this.clickListener;
        // With no listener set, the tap is ignored.
        if (onServerClickListener != null) {
            onServerClickListener.onServerClick(server);
        }
    }
}
