/*
 * Defines zzkr with two ints, an Object slot and a boolean, and registers one default instance
 * with zzqm at class load. By request code, this_ returns a marker byte, a field table, a new
 * zzkr, a new zzkk or that shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkr extends zzqm implements zzrr {
    private static final zzkr zzb;
    private int zzd;
    private int zze = 0;
    private Object zzf;
    private boolean zzg;

    static {
        zzkr instance = new zzkr();
        zzb = instance;
        zzqm.static_(zzkr.class, instance);
    }

    public static zzkr switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The class objects zzkm and zzkq follow the string entries in the array that
                // zzqm.native_ receives.
                final Object[] objects = {"", "", "", "", zzkm.class, zzkq
                        .class};
                return zzqm.native_(zzb, "",
                        objects);
            case 3:
                return new zzkr();
            case 4:
                return new zzkk(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
