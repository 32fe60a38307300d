/*
 * Holds one shared default instance with two ints, which is registered with zzqm when the class
 * loads and is returned by switch_; zzmt builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmv extends zzqm implements zzrr {
    private static final zzmv zzb = new zzmv();
    private int zzd;
    private int zze;

    static {
        zzqm.static_(zzmv.class, zzb);
    }

    public static zzmv switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // The array's last entry is the shared zzmu.for_ instance.
            return zzqm.native_(zzb, "", new Object[]{"", "", zzmu.for_});
        }
        if (i2 == 3) {
            return new zzmv();
        }
        if (i2 == 4) {
            return new zzmt(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
