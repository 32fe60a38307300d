/*
 * Checks and requests the system's VPN consent. VpnService.prepare returns null when consent is
 * already held; otherwise it returns the dialog intent, which is launched with request code 2.
 * Exceptions count as no permission or are ignored.
 */
package com.evlavia.internetaccess.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

public abstract class PermissionHandler {
    public static boolean hasVpnPermission(Activity activity) {
        try {
            return VpnService.prepare(activity) == null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void requestVpnPermission(Activity activity) {
        try {
            android.content.Intent intent = VpnService.prepare(activity);
            if (intent != null) {
                activity.startActivityForResult(intent, 2);
            }
        } catch (Exception ignored) {
        }
    }
}
