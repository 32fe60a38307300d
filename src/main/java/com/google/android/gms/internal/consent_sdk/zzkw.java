/*
 * Defines zzkw with a single zzqq field, and registers one default instance with zzqm at class
 * load. By request code, this_ returns a marker byte, a field table, a new zzkw, a new zzku or
 * that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkw extends zzqm implements zzrr {
    private static final zzkw zzb;
    /**
     * Each instance starts this field with whatever zzqm.throw_() returns.
     */
    private zzqq zzd = zzqm.throw_();

    static {
        zzkw instance = new zzkw();
        zzb = instance;
        zzqm.static_(zzkw.class, instance);
    }

    public static zzkw switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {"", zzkv.for_};
                return zzqm.native_(zzb, "", objects);
            case 3:
                return new zzkw();
            case 4:
                return new zzku(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
