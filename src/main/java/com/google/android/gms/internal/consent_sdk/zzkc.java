/*
 * Defines zzkc with two ints, a zzlj and a zzka, and registers one default instance with zzqm at
 * class load. By request code, this_ returns a marker byte, a field table, a new zzkc, a new zzjp
 * or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkc extends zzqm implements
        zzrr {
    private static final zzkc zzb;
    private int zzd;
    private zzlj zzf;
    private int zzg;
    private zzka zze;

    static {
        zzkc instance = new zzkc();
        zzb = instance;
        zzqm.static_(zzkc.class, instance);
    }

    public static zzkc switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // zzig.for_ sits in the array beside the string entries that are handed to
                // zzqm.native_.
                final Object[] objects = {"", "", "", zzig.for_, ""};
                return zzqm.native_(zzb, "",
                        objects);
            case 3:
                return new zzkc();
            case 4:
                return new zzjp(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
