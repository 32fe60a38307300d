package com.google.android.gms.internal.cloudmessaging;

/**
 * Holds the current {@link zzb} instance.
 */
public abstract class zze
{
    public static final zzb for_ = new zzd(null);
    /**
     * Volatile so a replaced instance is seen on every thread. It starts as for_.
     */
    public static volatile zzb new_ = zze.for_;

    /**
     * Returns the current instance.
     */
    public static zzb for_() {
        return new_;
    }
}
