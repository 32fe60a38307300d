/*
 * Stand-in for the OpenConnect client's VpnProfile (com.velmeza.openconnect is not served here): a
 * profile kept in its own preferences ("server_address", "profile_uuid", "profile_name").
 */
package com.velmeza.openconnect;

import android.content.SharedPreferences;

import java.util.UUID;

public class VpnProfile {
    public SharedPreferences prefs;
    public UUID uuid;
    public String name;
}
