/*
 * Backs a list of app entries in which each row shows an icon or an initial letter, the app name
 * and a blocked marker, and a tap flips that app's blocked flag. allApps holds every entry, and
 * filteredApps holds the subset whose name or package name contains searchQuery, ignoring case.
 * getCount, getItem and getView read only filteredApps. Both lists hold the same AppInfo objects,
 * so toggling a filtered row also changes the entry in allApps. filter sets a new query, setApps
 * swaps in new data and reapplies the stored query, and each ends with notifyDataSetChanged.
 */
package com.evlavia.internetaccess.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class SplitTunnelAdapter extends BaseAdapter {
    private Context context;
    public List<AppInfo> allApps;
    public List<AppInfo> filteredApps;
    public OnAppSelectionListener selectionListener;
    /**
     * Stored untrimmed, exactly as given. An empty or whitespace-only value means no filtering.
     */
    public String searchQuery = "";

    public interface OnAppSelectionListener {
        void onAppSelectionChanged(AppInfo appInfo, boolean z);
    }

    public static class ViewHolder {
        public TextView appName;
        public TextView blockedStatus;
        public TextView initialText;
        public ImageView icon;
        public LinearLayout itemRoot;
        public ImageView selection;
    }

    public SplitTunnelAdapter(Context context, List<AppInfo> list, OnAppSelectionListener onAppSelectionListener) {
        this.context = context;
        this.allApps = list;
        // A separate copy, so filter can clear and refill it without emptying the caller's list
        // held in allApps.
        this.filteredApps = new ArrayList(list);
        this.selectionListener = onAppSelectionListener;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.filteredApps.size();
    }

    @Override // android.widget.Adapter
    public AppInfo getItem(int i) {
        return this.filteredApps.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Ids are positions within filteredApps, so the same app can get a different id after
        // filtering.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Holder reuse: a new view looks up its children once and keeps them in its tag, and a
        // recycled view reads them back from there.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_split_tunnel_app, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.itemRoot = (LinearLayout) view.findViewById(R.id.item_root);
            viewHolder.selection = (ImageView) view.findViewById(R.id.selection);
            viewHolder.icon = (ImageView) view.findViewById(R.id.image_icon);
            viewHolder.initialText = (TextView) view.findViewById(R.id.text_icon);
            viewHolder.appName = (TextView) view.findViewById(R.id.app_name);
            viewHolder.blockedStatus = (TextView) view.findViewById(R.id.blocked_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final AppInfo item = getItem(i);
        viewHolder.appName.setText(item.getName());
        if (item.getDrawable() != null) {
            viewHolder.icon.setImageDrawable(item.getDrawable());
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.initialText.setVisibility(View.GONE);
        } else {
            // The initial is the uppercased first character of the name. An empty name would make
            // substring throw.
            viewHolder.initialText.setText(item.getName().substring(0, 1).toUpperCase());
            viewHolder.initialText.setVisibility(View.VISIBLE);
            viewHolder.icon.setVisibility(View.GONE);
        }
        if (item.isBlocked()) {
            viewHolder.selection.setImageResource(R.drawable.ic_round_selected);
            viewHolder.blockedStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selection.setImageResource(R.drawable.ic_round_not_selected);
            viewHolder.blockedStatus.setVisibility(View.GONE);
        }
        // Reset on every call, because a recycled view would otherwise keep toggling the app it
        // showed before.
        viewHolder.itemRoot.setOnClickListener(view2 -> toggleApp(item, view2));
        return view;
    }

    public final void toggleApp(AppInfo appInfo, View view) {
        // The flag changes on the shared AppInfo itself. The redraw picks up the new icon and
        // status, and the listener receives the state after the flip.
        appInfo.setBlocked(!appInfo.isBlocked());
        notifyDataSetChanged();
        OnAppSelectionListener onAppSelectionListener = this.selectionListener;
        if (onAppSelectionListener != null) {
            onAppSelectionListener.onAppSelectionChanged(appInfo, appInfo.isBlocked());
        }
    }

    public void filter(String str) {
        this.searchQuery = str;
        this.filteredApps.clear();
        if (str != null && !str.trim().isEmpty()) {
            // The query is lowercased and trimmed before matching. For example, " Map " becomes
            // "map" and keeps an app named "Street Maps" or one whose package name contains "map".
            String lowerCase = str.toLowerCase().trim();
            for (AppInfo appInfo : this.allApps) {
                if (appInfo.getName().toLowerCase().contains(lowerCase) || appInfo.getPackageName().toLowerCase().contains(lowerCase)) {
                    this.filteredApps.add(appInfo);
                }
            }
        } else {
            // A null or blank query restores every app, in allApps order.
            this.filteredApps.addAll(this.allApps);
        }
        notifyDataSetChanged();
    }

    public void setApps(List<AppInfo> list) {
        this.allApps = list;
        String str = this.searchQuery;
        // Applies the same matching rule as filter to the new list with the remembered query, so a
        // search survives a data refresh.
        if (str != null && !str.trim().isEmpty()) {
            this.filteredApps.clear();
            String lowerCase = this.searchQuery.toLowerCase().trim();
            for (AppInfo appInfo : list) {
                if (appInfo.getName().toLowerCase().contains(lowerCase) || appInfo.getPackageName().toLowerCase().contains(lowerCase)) {
                    this.filteredApps.add(appInfo);
                }
            }
        } else {
            // The list is copied rather than shared, so filteredApps can later be cleared without
            // touching the caller's list.
            this.filteredApps = new ArrayList(list);
        }
        notifyDataSetChanged();
    }
}
