/*
 * Defines zzkj with an int and a boolean, and registers one default instance with zzqm at class
 * load. By request code, this_ returns a marker byte, a field table, a new zzkj, a new zzki or
 * that shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkj extends zzqm implements zzrr {
    private static final zzkj zzb;
    private int zzd;
    private boolean zze;

    static {
        zzkj instance = new zzkj();
        zzb = instance;
        zzqm.static_(zzkj.class, instance);
    }

    public static zzkj switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {"", ""};
                return zzqm.native_(zzb, "", objects);
            case 3:
                return new zzkj();
            case 4:
                return new zzki(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
