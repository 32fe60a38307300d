/*
 * Shared instance holding an int zzd, an int zze and a zzgp, registered with zzqm at class
 * initialization and returned by switch_(). For code 3, this_ gives zzqm.native_ a four-entry
 * array with zzgl.for_ in third place. Code 4 yields a new zzgr and code 5 a new zzgk.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgr extends zzqm implements zzrr {
    private static final zzgr zzb = new zzgr();
    private int zzd;
    private int zze;
    private zzgp zzf;

    static {
        zzqm.static_(zzgr.class, zzb);
    }

    public static zzgr switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Request code 2 and unknown codes end here with a NullPointerException.
                throw null;
            case 2:
                Object[] objArr = {"", "", zzgl.for_, ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzgr();
            case 4:
                return new zzgk(null);
            case 5:
                return zzb;
        }
    }
}
