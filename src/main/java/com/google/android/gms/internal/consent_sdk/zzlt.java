/*
 * Holds one shared default instance with no fields of its own, which is registered with zzqm when
 * the class loads and is returned by switch_; zzls builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlt extends zzqm implements zzrr {
    private static final zzlt zzb = new zzlt();

    static {
        zzqm.static_(zzlt.class, zzb);
    }

    public static zzlt switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // Unlike the classes beside it, it passes null rather than an object array to
            // zzqm.native_, because this class declares no fields.
            return zzqm.native_(zzb, "", null);
        }
        if (i2 == 3) {
            return new zzlt();
        }
        if (i2 == 4) {
            return new zzls(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
