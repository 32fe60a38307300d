/*
 * Holds one shared default instance that references a zzlt and a zzhl, which is registered with
 * zzqm when the class loads and is returned by switch_; zzlr builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlu extends zzqm implements zzrr {
    private static final zzlu zzb = new zzlu();
    private int zzd;
    private zzlt zze;
    private zzhl zzf;

    static {
        zzqm.static_(zzlu.class, zzb);
    }

    public static zzlu switch_() {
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
            return new zzlu();
        }
        if (i2 == 4) {
            return new zzlr(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        // Only i of 1, 3, 4, 5 and 6 get an answer; i of 2 or any other value ends here with a
        // NullPointerException.
        throw null;
    }
}
