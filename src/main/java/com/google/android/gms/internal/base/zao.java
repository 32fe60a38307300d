package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Backwards compatible receiver registration.
 * <p>
 * From Android 13 (API 33) on the receiver is registered with {@code RECEIVER_EXPORTED};
 * on earlier versions the plain {@link Context#registerReceiver} is used.
 */
public abstract class zao extends ContextCompat
{
    /**
     * Registers a broadcast receiver with backwards-compatible behavior.
     *
     * @param context The context to use for receiver registration.
     * @param receiver The BroadcastReceiver to register.
     * @param filter The intent filter specifying which broadcasts to receive.
     * @return The first matching sticky broadcast, or null if there is none.
     */
    public static Intent import_(
        Context context,
        BroadcastReceiver receiver,
        IntentFilter filter)
    {
        // Only on API 33 and later is the flag-taking overload used. Older versions take the
        // two-argument call.
        if (zan.for_()) {
            int flags = 0;
            // This repeats the outer check and is always true here, so flags always ends up
            // RECEIVER_EXPORTED.
            if (zan.for_()) {
                flags = RECEIVER_EXPORTED;
            }
            return context.registerReceiver(receiver, filter, flags);
        } else {
            // Before API 33 no export flag is passed at all.
            return context.registerReceiver(receiver, filter);
        }
    }
}
