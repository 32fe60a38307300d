/*
 * Defines zzkq with three ints, and registers one default instance with zzqm when the class loads.
 * By request code, this_ returns a marker byte, a field table, a new zzkq, a new zzko or that
 * shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkq extends zzqm implements
        zzrr {
    private static final zzkq zzb;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zzkq instance = new zzkq();
        zzb = instance;
        zzqm.static_(zzkq.class, instance);
    }

    public static zzkq switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // zzkp.for_ and zzkn.for_ are interleaved with the string entries in the array
                // given to zzqm.native_.
                final Object[] objects = {"", "", zzkp.for_, "",
                        zzkn.for_};
                return zzqm.native_(zzb, "",
                        objects);
            case 3:
                return new zzkq();
            case 4:
                return new zzko(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
