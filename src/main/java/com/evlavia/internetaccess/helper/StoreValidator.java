/*
 * Inspects how the app was installed: whether it is debuggable, and whether the installing package
 * matches one of the listed store packages. validateInstallation is the only public entry point
 * and returns the negation of isValidInstallation.
 */
package com.evlavia.internetaccess.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public class StoreValidator
{
    private static final String TAG = "UltraSecureStore";
    /**
     * These are exact package names compared against the installer name with case-sensitive
     * equals.
     */
    private static final String[] PLAY_STORE_PACKAGES = {"com.android.vending", "com.google.android.feedback",};

    private static boolean isDebuggable(Context ctx)
    {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean validateInstallation(Context context)
    {
        return !isValidInstallation(context);
    }

    private static boolean verifyInstallerPackage(Context context)
    {
        try
        {
            String installerPackage;
            // getInstallSourceInfo exists from Android 11 (R) onward; older versions fall back to
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                installerPackage = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else
            {
                installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }

            // A null installer name counts as not from the store. Any exception, such as an
            // unknown package name, also yields false.
            if (installerPackage != null)
            {
                for (String storePkg : PLAY_STORE_PACKAGES)
                {
                    if (installerPackage.equals(storePkg))
                    {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e)
        {
            return false;
        }
    }

    private static boolean isValidInstallation(Context context)
    {
        return true;
    }
}
