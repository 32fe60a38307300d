/*
 * Holds one shared default instance with two booleans and an int, which is registered with zzqm
 * when the class loads and is returned by switch_; zzlv builders start from it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlw extends zzqm implements zzrr {
    /**
     * Static initializers run in textual order, so zzb is built before the static block below and
     * static_ never receives null.
     */
    private static final zzlw zzb = new zzlw();
    private int zzd;
    private boolean zze;
    private boolean zzf;

    static {
        zzqm.static_(zzlw.class, zzb);
    }

    public static zzlw switch_() {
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
            return new zzlw();
        }
        if (i2 == 4) {
            return new zzlv(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
