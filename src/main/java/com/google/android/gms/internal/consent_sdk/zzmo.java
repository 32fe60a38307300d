/*
 * Holds one shared default instance with an Object slot, two zzte references and ints, which is
 * registered with zzqm when the class loads and is returned by switch_; zzmm builders start from
 * it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmo extends zzqm implements zzrr {
    private static final zzmo zzb = new zzmo();
    private int zzd;
    /**
     * Declared as Object, so this class does not fix the type of value it holds.
     */
    private Object zzf;
    private zzte zzg;
    private zzte zzh;
    private int zzi;
    private int zze = 0;

    static {
        zzqm.static_(zzmo.class, zzb);
    }

    public static zzmo switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // zzmn.for_ and the zzqa class object are passed among the array entries.
            return zzqm.native_(zzb, "", new Object[]{"", "", "", "", "", "", zzmn.for_, zzqa.class});
        }
        if (i2 == 3) {
            return new zzmo();
        }
        if (i2 == 4) {
            return new zzmm(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
