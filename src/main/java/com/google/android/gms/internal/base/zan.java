package com.google.android.gms.internal.base;

import android.os.Build;

/**
 * Package private utility class for dealing with Android SDK versions.
 */
abstract class zan
{
    /**
     * Checks whether this version of Android is at least Tiramisu.
     */
    public static boolean for_() {
        // API level 33 or any later level gives true.
        return Build.VERSION.SDK_INT >= 33;
    }
}
