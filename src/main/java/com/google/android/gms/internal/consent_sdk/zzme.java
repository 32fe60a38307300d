/*
 * Holds one shared default instance with four ints, a zzmc, a zzqq and a string, which is
 * registered with zzqm when the class loads and is returned by switch_; zzma builders start from
 * it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzme extends zzqm implements zzrr {
    private static final zzme zzb = new zzme();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private zzmc zzk;
    /**
     * Each new instance takes whatever zzqm.throw_() returns when it is constructed, rather than
     * null.
     */
    private zzqq zzi = zzqm.throw_();
    private String zzj = "";

    static {
        zzqm.static_(zzme.class, zzb);
    }

    public static zzme switch_() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object this_(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // The results of the for_ calls on zzos, zzow, zzou and zzoq are interleaved among the
            // other entries and fetched again on every call.
            return zzqm.native_(zzb, "", new Object[]{"", "", "", zzos.for_(), "", zzow.for_(), "", zzou.for_(), "", zzoq.for_(), "", ""});
        }
        if (i2 == 3) {
            return new zzme();
        }
        if (i2 == 4) {
            return new zzma(null);
        }
        if (i2 == 5) {
            return zzb;
        }
        throw null;
    }
}
