/*
 * Defines zzke with an int and two booleans, and registers one default instance with zzqm when the
 * class loads. By request code, this_ returns a marker byte, a field table, a new zzke, a new zzkd
 * or that shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzke extends zzqm implements zzrr {
    private static final zzke zzb;
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        zzke instance = new zzke();
        zzb = instance;
        zzqm.static_(zzke.class, instance);
    }

    public static zzke switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {"", "", ""};
                return zzqm.native_(zzb, "", objects);
            case 3:
                return new zzke();
            case 4:
                return new zzkd(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
