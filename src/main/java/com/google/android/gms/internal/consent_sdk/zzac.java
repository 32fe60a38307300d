/*
 * Builds a zzz by asking four providers for an environment, a cache, a store and a coordinator
 * each time zzb is called. The static new_ passes its arguments to the constructor in the same
 * order.
 */
package com.google.android.gms.internal.consent_sdk;

/**
 * Factory for creating {@link zzz} instances.
 */
public final class zzac implements zzth {

    public final zztk for_;

    public final zztk new_;

    public final zztk try__2;

    public final zztk case_;

    public zzac(
            zztk for_,
            zztk new_,
            zztk try__2,
            zztk case_) {
        this.for_ = for_;
        this.new_ = new_;
        this.try__2 = try__2;
        this.case_ = case_;
    }

    public static zzac new_(
            zztk first,
            zztk second,
            zztk third,
            zztk fourth) {
        return new zzac(first, second, third, fourth);
    }

    @Override
    public final zzz zzb() {
        zze environment = (zze) for_.zzb();
        // The second provider is cast to zzap so that its typed zzb returns zzao without a further
        // cast. Any other provider type here fails with ClassCastException.
        zzao cache = ((zzap) new_).zzb();
        zzaq store = (zzaq) try__2.zzb();
        zzcr coordinator = (zzcr) case_.zzb();
        return new zzz(environment, cache, store, coordinator);
    }
}
