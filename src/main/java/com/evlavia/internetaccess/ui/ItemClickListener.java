package com.evlavia.internetaccess.ui;

import android.view.View;
import android.view.ViewGroup;

import com.evlavia.internetaccess.models.AppInfo;

/**
 * A row of split tunneling's app list: a tap moves the app in or out of the tunnel.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final SplitTunneling.AppAdapter adapter;
    private final AppInfo app;
    private final ViewGroup parent;
    private final int index;

    public ItemClickListener(SplitTunneling.AppAdapter adapter, AppInfo app, ViewGroup parent, int index) {
        this.adapter = adapter;
        this.app = app;
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        SplitTunneling.AppAdapter.toggleBlockedApp(adapter, app, parent, view);
    }
}
