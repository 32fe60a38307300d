/*
 * Factory that creates a new web view on each zzb call from the provided context, the handler
 * returned by zzav.for_() and a bridge from the bridge provider.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;

public final class zzby implements zzth {

    public final zztk for_;
    public final zztk new_;

    public zzby(zztk contextProvider, zztk unusedProvider, zztk bridgeProvider) {
        this.for_ = contextProvider;
        this.new_ = bridgeProvider;
    }

    public static zzby new_(zztk contextProvider, zztk unusedProvider, zztk bridgeProvider) {
        return new zzby(contextProvider, unusedProvider, bridgeProvider);
    }

    @Override
    public final zzbx zzb() {
        zzbz context = (zzbz) for_.zzb();
        Handler handler = zzav.for_();
        // The bridge provider is cast, so it must be a zzce.
        zzcd bridge = ((zzce) new_).zzb();
        return new zzbx(context, handler, bridge);
    }
}
