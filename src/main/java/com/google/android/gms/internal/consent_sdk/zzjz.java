/*
 * Defines zzjz with two ints and a zzjx, and keeps one default instance that is registered with
 * zzqm when the class loads. By request code, this_ returns a marker byte, a field table, a new
 * zzjz, a new zzjt or that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzjz extends zzqm implements
        zzrr {
    private static final zzjz zzb;
    private int zzd;
    private int zze;
    private zzjx zzf;

    static {
        zzjz instance = new zzjz();
        zzb = instance;
        zzqm.static_(zzjz.class, instance);
    }

    public static zzjz switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // zzjy.for_ travels in the same array as the string entries that zzqm.native_
                // receives.
                final Object[] objects = {"", "", zzjy.for_, ""};
                return zzqm.native_(zzb, "",
                        objects);
            case 3:
                return new zzjz();
            case 4:
                return new zzjt(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
