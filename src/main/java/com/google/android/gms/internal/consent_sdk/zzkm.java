/*
 * Defines zzkm with an int and a boolean, and registers one default instance with zzqm at class
 * load. By request code, this_ returns a marker byte, a field table, a new zzkm, a new zzkl or
 * that shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkm extends zzqm implements zzrr {
    private static final zzkm zzb;
    private int zzd;
    private boolean zze;

    static {
        zzkm instance = new zzkm();
        zzb = instance;
        zzqm.static_(zzkm.class, instance);
    }

    public static zzkm switch_() {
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
                return new zzkm();
            case 4:
                return new zzkl(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
