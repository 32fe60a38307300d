package com.google.android.gms.internal.base;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Backwards compatible PendingIntent flags.
 */
public abstract class zap
{
    /**
     * {@link PendingIntent#FLAG_MUTABLE} on Android S and later, 0 before.
     */
     public static final int for_ =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
