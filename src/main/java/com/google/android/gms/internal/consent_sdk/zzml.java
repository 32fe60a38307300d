/*
 * Holds one shared default instance with an int and a boolean, which is registered with zzqm when
 * the class loads and is returned by switch_; zzmk builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzml extends zzqm implements zzrr {
    private static final zzml zzb = new zzml();
    private int zzd;
    private int zze;
    private boolean zzf;

    static {
        zzqm.static_(zzml.class, zzb);
    }

    public static zzml switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // The array carries the shared zzmj.for_, the same object that zzmi passes.
            return zzqm.native_(zzb, "", new Object[]{"", "", zzmj.for_, ""});
        }
        if (i2 == 3) {
            return new zzml();
        }
        if (i2 == 4) {
            return new zzmk(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
