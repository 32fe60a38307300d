/*
 * Holds one shared default instance with two strings and four booleans, which is registered with
 * zzqm when the class loads and is handed out by switch_; this_ maps the base class's selector
 * codes to results.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlm extends zzqm implements zzrr {
    private static final zzlm zzb = new zzlm();
    private int zzd;
    private boolean zzg;
    private boolean zzh;
    private boolean zzi;
    private boolean zzj;
    /**
     * Both strings start empty rather than null in every new instance.
     */
    private String zze = "";
    private String zzf = "";

    static {
        zzqm.static_(zzlm.class, zzb);
    }

    public static zzlm switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return zzqm.native_(zzb, "", new Object[]{"", "", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new zzlm();
        }
        if (i2 == 4) {
            return new zzll(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        // throw null raises a NullPointerException for i of 2 and for any i below 1 or above 6.
        throw null;
    }
}
