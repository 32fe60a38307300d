/*
 * Stand-in for WireGuard's GoBackend (the tunnel library is not served here, and its Go engine is
 * native code): it checks the VPN consent and the configuration it is given and moves each tunnel
 * through its states, telling the tunnel of every change. No tunnel is set up.
 */
package com.wireguard.android.backend;

import android.content.Context;
import android.net.VpnService;

import com.wireguard.config.Config;

import java.util.HashMap;
import java.util.Map;

public final class GoBackend {
    private final Context context;
    private final Map<String, Tunnel.State> states = new HashMap<>();

    public GoBackend(Context context) {
        this.context = context.getApplicationContext();
    }

    public Tunnel.State getState(Tunnel tunnel) {
        Tunnel.State state = states.get(tunnel.getName());
        return state == null ? Tunnel.State.DOWN : state;
    }

    public Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State current = getState(tunnel);
        if (state == Tunnel.State.TOGGLE) {
            state = current == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == current) {
            return current;
        }
        if (state == Tunnel.State.UP) {
            if (config == null) {
                throw new NullPointerException("Trying to bring up a tunnel with no config");
            }
            if (VpnService.prepare(context) != null) {
                throw new IllegalStateException("VPN permission has not been granted");
            }
        }
        states.put(tunnel.getName(), state);
        tunnel.onStateChange(state);
        return state;
    }
}
