/*
 * Provider whose zzb builds a new zzbz on every call, wrapping the Application it fetches from the
 * zztk passed at construction.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzca implements zzth {
    public final zztk for_;

    public zzca(zztk applicationProvider) {
        this.for_ = applicationProvider;
    }

    public static zzca for_(zztk applicationProvider) {
        return new zzca(applicationProvider);
    }

    @Override
    public final Object zzb() {
        Application application = (Application) this.for_.zzb();
        return new zzbz(application);
    }
}
