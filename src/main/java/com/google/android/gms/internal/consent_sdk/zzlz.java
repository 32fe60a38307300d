/*
 * Holds one shared default instance that references a zzlx and a zzej and holds a string, which is
 * registered with zzqm when the class loads; switch_ returns it and zzlp builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlz extends zzqm implements zzrr {
    private static final zzlz zzb = new zzlz();
    private int zzd;
    private zzlx zze;
    private zzej zzf;
    private String zzg = "";

    static {
        zzqm.static_(zzlz.class, zzb);
    }

    public static zzlz switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zzqm.native_(zzb, "", new Object[]{"", "", "", ""});
        }
        if (i2 == 3) {
            return new zzlz();
        }
        if (i2 == 4) {
            // Returns a fresh zzlp, which itself starts from zzb through switch_.
            return new zzlp(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
