/*
 * Builds a new zzj on every zzb() call from the values its four zztk providers return, cast to
 * zzaq, zzbq and zzcr.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzk implements zzth {
    public final zztk case_;
    public final zztk for_;
    public final zztk new_;
    public final zztk try__2;

    public zzk(final zztk consentStoreProvider, final
    zztk   consentSdkProvider, final zztk formManagerProvider, final
    zztk   consentInfoProvider) {
        this.for_ = consentStoreProvider;
        this.new_ = consentSdkProvider;
        this.try__2 = formManagerProvider;
        this.case_ = consentInfoProvider;
    }

    /**
     * Same result as calling the constructor with the same four providers in the same order.
     */
    public static zzk for_(final zztk consentStoreProvider,
    final zztk   consentSdkProvider, final zztk formManagerProvider,
     final zztk   consentInfoProvider) {
        return new zzk(consentStoreProvider, consentSdkProvider,
                formManagerProvider, consentInfoProvider);
    }

    @Override
    public final Object zzb() {
        // The second provider is cast to zzx before zzb() is called on it, so it must actually be
        // a zzx.
        return new zzj((zzaq) this.for_.zzb(),
                ((zzx) this.new_).zzb(), (zzbq) this
                .try__2.zzb(), (zzcr) this.case_.zzb());
    }
}
