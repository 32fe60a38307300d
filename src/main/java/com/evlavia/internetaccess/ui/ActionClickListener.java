/*
 * Routes a toolbar click to ServerLocations with the activity and the clicked view: index 0 goes
 * to handleBackClick and any other index to handleRefreshClick.
 */
package com.evlavia.internetaccess.ui;

import android.view.View;

/**
 * The server locations' toolbar buttons: 0 is back, 1 is refresh.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final ServerLocations activity;
    private final int index;

    public ActionClickListener(ServerLocations activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            ServerLocations.handleBackClick(activity, view);
        } else {
            ServerLocations.handleRefreshClick(activity, view);
        }
    }
}
