package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/**
 * Creates instances of {@link zzaq}.
 */
public final class zzar implements zzth {

    public final zztk for_;

    public zzar(final zztk applicationProvider) {
        super();
        this.for_ = applicationProvider;
    }

    /**
     * @param applicationProvider The application provider used to create new instances
     * @return A new factory.
     */
    public static zzar for_(final zztk applicationProvider) {
        return new zzar(applicationProvider);
    }

    /**
     * @return A new {@link zzaq} for the provided Application.
     */
    @Override
    public final Object zzb() {
        Application application = (Application) this.for_.zzb();
        // Each call builds a new zzaq from whatever Application the provider returns.
        return new zzaq(application);
    }
}
