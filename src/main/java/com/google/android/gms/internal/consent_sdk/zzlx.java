/*
 * Holds one shared default instance that references a zzlu and a zzlw, which is registered with
 * zzqm when the class loads; switch_ returns it and zzlq builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlx extends zzqm implements zzrr {
    private static final zzlx zzb = new zzlx();
    private int zzd;
    private zzlu zze;
    private zzlw zzf;

    static {
        zzqm.static_(zzlx.class, zzb);
    }

    public static zzlx switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zzqm.native_(zzb, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            // Each call with i of 4 returns a separate new instance, while i of 6 returns the
            // shared zzb.
            return new zzlx();
        }
        if (i2 == 4) {
            return new zzlq(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
