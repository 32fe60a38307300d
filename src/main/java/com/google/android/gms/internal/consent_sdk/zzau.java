package com.google.android.gms.internal.consent_sdk;

/**
 * Holds the shared {@link zzav} provider of the Handler.
 */
abstract class zzau
{
    /**
     * Created once when the class loads and passed to every component and form component.
     */
    public static final zzav for_ = new zzav();
}
