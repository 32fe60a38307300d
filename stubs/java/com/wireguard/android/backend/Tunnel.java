/*
 * Stand-in for WireGuard's Tunnel interface (com.wireguard.android:tunnel is not served here).
 */
package com.wireguard.android.backend;

public interface Tunnel {
    String getName();

    void onStateChange(State newState);

    enum State {
        DOWN, TOGGLE, UP
    }
}
