/*
 * Bundles an environment, cache, store and timer. new_ passes itself, a callback and the timer to
 * a fresh zzy to get a zzab.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzz {

    public final zze for_;

    public final zzao new_;

    public final zzaq try__2;

    public final zzcr case_;

    public zzz(zze environment, zzao cache, zzaq store, zzcr timer) {
        this.for_ = environment;
        this.new_ = cache;
        this.try__2 = store;
        this.case_ = timer;
    }

    public final zzab new_(zzcn callback) {
        return new zzy(this, callback, this.case_).for_();
    }

    /**
     * Accessor and field names differ: case_ returns the store field try__2.
     */
    public static zzaq case_(zzz registry) {
        return registry.try__2;
    }

    public static zze for_(zzz registry) {
        return registry.for_;
    }

    public static zzao try__2(zzz registry) {
        return registry.new_;
    }
}
