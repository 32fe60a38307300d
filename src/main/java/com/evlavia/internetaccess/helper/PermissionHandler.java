package com.evlavia.internetaccess.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * The VPN consent (as utils.PermissionHandler asks for it) and the notification permission, with
 * the request codes their answers come back under.
 */
public abstract class PermissionHandler extends com.evlavia.internetaccess.utils.PermissionHandler {
    public static final int REQUEST_NOTIFICATION_PERMISSION = 1;
    public static final int REQUEST_VPN_PERMISSION = 2;

    /**
     * From API 33 notifications need the runtime permission; below that, whether the user has
     * notifications enabled for the app.
     */
    public static boolean hasNotificationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        }
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /** Does nothing below API 33, where no runtime permission exists. */
    public static void requestNotificationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION_PERMISSION);
        }
    }
}
