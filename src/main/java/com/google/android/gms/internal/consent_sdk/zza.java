package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;

/**
 * Dependency injection component of the consent SDK.
 */
public abstract class zza
{
    /**
     * Singleton instance of the component.
     */
    public static zza for_;

    /**
     * Retrieves the singleton component, building it from the application context on first access.
     *
     * @param context Any context; its application context is used.
     * @return The singleton component.
     */
    public static zza for_(Context context) {
        // Locking on the class makes concurrent first calls build the component only once.
        synchronized (zza.class) {
            if (zza.for_ == null) {
                // The cast throws ClassCastException if the application context is not an
                // Application.
                zza.for_ =
                        new zzai(null).new_((Application) context.getApplicationContext()).for_();
            }

            return zza.for_;
        }
    }

    public abstract zzcr case_();

    public abstract zzj new_();

    public abstract zzbq try__2();
}
