package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;

/**
 * Provides the Handler held by {@link zzcz}.
 */
public final class zzav implements zzth
{
    /**
     * Returns the Handler held by {@link zzcz}, checked not to be null.
     */
    public static Handler for_() {
        // The field is read on every call, so a Handler set later in zzcz is picked up.
        Handler handler = zzcz.for_;
        zztj.for_(handler);
        return handler;
    }

    @Override
    public final Object zzb() {
        return for_();
    }
}
