/*
 * Stand-in for the OpenConnect client's VPNConnector (com.velmeza.openconnect is not served here):
 * binds to its service and hands each of its state changes to onUpdate.
 */
package com.velmeza.openconnect.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class VPNConnector {
    public OpenVpnService service;
    private final Context context;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((OpenVpnService.LocalBinder) binder).getService();
            service.connectors.add(VPNConnector.this);
            onUpdate(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public VPNConnector(Context context, boolean isActivity) {
        this.context = context.getApplicationContext();
        this.context.bindService(new Intent(this.context, OpenVpnService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public abstract void onUpdate(OpenVpnService service);

    /** Closes the login form if one is open; the stand-in shows none. */
    public void stopActiveDialog() {
    }

    public void unbind() {
        if (service != null) service.connectors.remove(this);
        context.unbindService(connection);
        service = null;
    }
}
