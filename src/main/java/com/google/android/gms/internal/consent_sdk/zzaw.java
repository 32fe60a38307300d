package com.google.android.gms.internal.consent_sdk;

/**
 * Holds the shared {@link zzax} provider of the Executor.
 */
abstract class zzaw
{
    /**
     * Created once when the class loads and shared by every component.
     */
    public static final zzax for_ = new zzax();
}
