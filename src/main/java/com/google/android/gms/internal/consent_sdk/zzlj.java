/*
 * Holds one shared default instance, zzb, which is registered with zzqm when the class loads and
 * is returned by switch_; this_ answers numbered requests from the base class.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlj extends zzqm implements zzrr {
    private static final zzlj zzb = new zzlj();
    private int zzd;
    private int zze;
    private zzlh zzf;
    private zzlf zzg;

    static {
        zzqm.static_(zzlj.class, zzb);
    }

    public static zzlj switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        // The selector is lowered by one before matching, so i of 4 gives i2 of 3 and a fresh
        // zzlj; i of 2, or any value outside 1 to 6, reaches throw null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zzqm.native_(zzb, "", new Object[]{"", "", zzlc.for_, "", ""});
        }
        if (i2 == 3) {
            return new zzlj();
        }
        if (i2 == 4) {
            return new zzlb(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
