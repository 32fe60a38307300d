package com.google.android.gms.internal.appset;

import com.google.android.gms.common.util.DefaultClock;

/**
 * Keeps only the client; the second constructor argument is not stored.
 */
final class zzj implements Runnable {
    public final zzl final_;

    public zzj(zzl client, zzi ignored) {
        final_ = client;
    }

    @Override
    public final void run() {
        long expiryTime = final_.for_();
        // -1 means no time is stored; act only once the stored time has passed
        if (expiryTime != -1L && DefaultClock.getInstance().for_() > expiryTime) {
            zzl.goto_(zzl.try__2(final_));
        }
    }
}
