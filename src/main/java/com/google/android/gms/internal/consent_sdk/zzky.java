/*
 * Defines zzky with an int and a boolean, and registers one default instance with zzqm at class
 * load. By request code, this_ returns a marker byte, a field table, a new zzky, a new zzkx or
 * that shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzky extends zzqm implements zzrr {
    private static final zzky zzb;
    private int zzd;
    private boolean zze;

    static {
        zzky instance = new zzky();
        zzb = instance;
        zzqm.static_(zzky.class, instance);
    }

    public static zzky switch_() {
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
                return new zzky();
            case 4:
                return new zzkx(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
