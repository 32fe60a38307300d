package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

/**
 * Provides the {@link Executor} held by {@link zzcz}.
 */
public final class zzax implements zzth
{
    /**
     * Returns the Executor held by {@link zzcz}, checked not to be null.
     */
    public static Executor for_() {
        // The field is read fresh on every call, so the current zzcz.new_ is always returned.
        Executor executor = zzcz.new_;
        zztj.for_(executor);
        return executor;
    }

    @Override
    public final Object zzb() {
        return for_();
    }
}
