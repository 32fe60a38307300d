/*
 * Holds one shared default instance with an Object slot and four ints, which is registered with
 * zzqm when the class loads and is returned by switch_; zzmf builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmx extends zzqm implements zzrr {
    private static final zzmx zzb = new zzmx();
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zze = 0;

    static {
        zzqm.static_(zzmx.class, zzb);
    }

    public static zzmx switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // The array ends with the class objects of zzmi, zzml, zzmv, zzmo and zzms, placed
            // after zzmp.for_ and a zzoq.for_() result fetched on each call.
            return zzqm.native_(zzb, "", new Object[]{"", "", "", "", "", zzoq.for_(), "", zzmp.for_, zzmi.class, zzml.class, zzmv.class, zzmo.class, zzms.class});
        }
        if (i2 == 3) {
            return new zzmx();
        }
        if (i2 == 4) {
            return new zzmf(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
