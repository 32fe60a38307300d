/*
 * Holds one shared default instance that references a zzlm, which is registered with zzqm when the
 * class loads and is returned by switch_; zzlk builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlo extends zzqm implements zzrr {
    private static final zzlo zzb = new zzlo();
    private int zzd;
    private zzlm zze;

    static {
        zzqm.static_(zzlo.class, zzb);
    }

    public static zzlo switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        // The selector is reduced by one before matching, so i of 1 yields the byte flag 1 and i
        // of 6 yields zzb.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zzqm.native_(zzb, "", new Object[]{"", ""});
        }
        if (i2 == 3) {
            return new zzlo();
        }
        if (i2 == 4) {
            return new zzlk(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
