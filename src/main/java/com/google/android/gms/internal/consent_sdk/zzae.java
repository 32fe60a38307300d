package com.google.android.gms.internal.consent_sdk;

/**
 * Holds a shared {@link zzaf} instance used when the component is built.
 */
abstract class zzae
{
    /**
     * Created once when the class loads and reused by every component built.
     */
    public static final zzaf for_ = new zzaf();
}
