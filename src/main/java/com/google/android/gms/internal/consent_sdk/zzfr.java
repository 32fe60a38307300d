/*
 * Shared instance holding an int zzd, a zzfy and a zzfv, registered with zzqm during class
 * initialization and returned by switch_(). For code 3, this_ hands zzqm.native_ a three-entry
 * object array. It returns a new zzfr for code 4 or a new zzfp for code 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfr extends zzqm implements zzrr {
    private static final zzfr zzb = new zzfr();
    private int zzd;
    private zzfy zze;
    private zzfv zzf;

    static {
        // Registration uses zzb, which is assigned just above, since static initializers run top
        // to bottom.
        zzqm.static_(zzfr.class, zzb);
    }

    public static zzfr switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzfr();
            case 4:
                return new zzfp(null);
            case 5:
                return zzb;
        }
    }
}
