/*
 * Holds one shared default instance with two ints and two booleans, which is registered with zzqm
 * when the class loads and is returned by switch_; zzmg builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmi extends zzqm implements zzrr {
    private static final zzmi zzb = new zzmi();
    private int zzd;
    private int zze;
    private int zzf;
    private boolean zzg;
    private boolean zzh;

    static {
        zzqm.static_(zzmi.class, zzb);
    }

    public static zzmi switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // zzmh.for_ and zzmj.for_, both shared static instances, are passed in the array
            // alongside the other entries.
            return zzqm.native_(zzb, "", new Object[]{"", "", zzmh.for_, "", zzmj.for_, "", ""});
        }
        if (i2 == 3) {
            return new zzmi();
        }
        if (i2 == 4) {
            return new zzmg(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
