/*
 * Provider whose zzb wraps the Application from its zztk in a new zzco on each call, so the caches
 * inside zzco are not shared between calls.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzcp implements zzth {
    public final zztk for_;

    public zzcp(zztk applicationProvider) {
        this.for_ = applicationProvider;
    }

    public static zzcp for_(zztk applicationProvider) {
        return new zzcp(applicationProvider);
    }

    @Override
    public final Object zzb() {
        Application application = (Application) this.for_.zzb();
        return new zzco(application);
    }
}
