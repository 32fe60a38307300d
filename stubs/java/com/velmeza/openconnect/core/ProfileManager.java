/*
 * Stand-in for the OpenConnect client's ProfileManager (com.velmeza.openconnect is not served
 * here): the profiles by UUID, and their names.
 */
package com.velmeza.openconnect.core;

import android.content.Context;

import com.velmeza.openconnect.VpnProfile;

import java.util.HashMap;
import java.util.Map;

public class ProfileManager {
    public static final Map<String, VpnProfile> profiles = new HashMap<>();
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The i-th name for a profile of server: the server, then "server (2)", "server (3)"… */
    public static String makeProfileName(int i, String server) {
        return i == 0 ? server : server + " (" + (i + 1) + ")";
    }

    public static VpnProfile getProfileByName(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (name.equals(profile.name)) return profile;
        }
        return null;
    }
}
