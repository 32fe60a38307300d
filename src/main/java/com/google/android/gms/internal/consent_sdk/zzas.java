package com.google.android.gms.internal.consent_sdk;

/**
 * Holds a shared {@link zzat} instance.
 */
abstract class zzas
{
    /**
     * Created once when the class loads and shared by every component.
     */
    public static final zzat for_ = new zzat();
}
