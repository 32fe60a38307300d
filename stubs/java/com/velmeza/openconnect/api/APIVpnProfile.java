/*
 * Stand-in for the OpenConnect client's APIVpnProfile (com.velmeza.openconnect is not served
 * here): the apps kept out of the tunnel.
 */
package com.velmeza.openconnect.api;

import java.util.ArrayList;

public class APIVpnProfile {
    public static ArrayList<String> appPackages = new ArrayList<>();
}
