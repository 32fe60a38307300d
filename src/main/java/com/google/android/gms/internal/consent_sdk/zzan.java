package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/**
 * Factory class for creating instances of {@link zzam}.
 */
public final class zzan implements zzth {

    /**
     * Provider of the Application.
     */
    public final zztk for_;

    public zzan(final zztk application) {
        super();
        this.for_ = application;
    }

    /**
     * @param application The Application provider.
     * @return A new factory.
     */
    public static zzan for_(final zztk application) {
        return new zzan(application);
    }

    /**
     * @return A new {@link zzam} for the provided Application.
     */
    @Override
    public final Object zzb() {
        // Each zzb() makes a new zzam with its own empty caches, using whatever Application the
        // provider returns.
        Application application = (Application) this.for_.zzb();
        return new zzam(application);
    }
}
