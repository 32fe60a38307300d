/*
 * Defines zzka with an int, a zzjz and a zzjs, and registers one default instance with zzqm when
 * the class loads. By request code, this_ returns a marker byte, a field table, a new zzka, a new
 * zzjq or that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzka extends zzqm implements zzrr {
    private static final zzka zzb;
    private int zzd;
    private zzjz zze;
    private zzjs zzf;

    static {
        zzka instance = new zzka();
        zzb = instance;
        zzqm.static_(zzka.class, instance);
    }

    public static zzka switch_() {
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
                return new zzka();
            case 4:
                return new zzjq(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
