/*
 * Factory that builds a zzbq on each zzb call from the stored form builder provider and the
 * executor returned by zzax.for_().
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public final class zzbr implements zzth {

    public final zztk for_;

    public zzbr(zztk provider, zztk unusedProvider) {
        this.for_ = provider;
    }

    public static zzbr for_(zztk provider, zztk unusedProvider) {
        return new zzbr(provider, unusedProvider);
    }

    @Override
    public final Object zzb() {
        Executor executor = zzax.for_();
        return new zzbq(for_, executor);
    }
}
