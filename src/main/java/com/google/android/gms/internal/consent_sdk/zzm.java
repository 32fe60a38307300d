/*
 * Builds a new zzl from an Application and a zzam, reading both from two zztk sources on each zzb
 * call.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzm implements zzth {
    public final zztk for_;
    public final zztk new_;

    public zzm(zztk for_, zztk new_) {
        this.for_ = for_;
        this.new_ = new_;
    }

    public static zzm for_(zztk applicationProvider, zztk configProvider) {
        return new zzm(applicationProvider, configProvider);
    }

    @Override
    public final Object zzb() {
        // The casts throw ClassCastException if a source yields another type, and nothing is
        // cached, so each call asks both sources again.
        Application application = (Application) this.for_.zzb();
        zzam properties = (zzam) this.new_.zzb();
        return new zzl(application, properties);
    }
}
