/*
 * Shared instance with an int zzd, a zzgj and a boolean zzf, registered with zzqm at class
 * initialization and returned by switch_(). For code 3, this_ hands a three-entry array to
 * zzqm.native_. It returns a new zzgb for code 4 or a new zzga for code 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgb extends zzqm implements zzrr {
    private static final zzgb zzb = new zzgb();
    private int zzd;
    private zzgj zze;
    private boolean zzf;

    static {
        zzqm.static_(zzgb.class, zzb);
    }

    public static zzgb switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Shifting by one maps request codes 1 to 6 onto cases 0 to 5, so code 2 falls into the
        // throwing branch.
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
                return new zzgb();
            case 4:
                return new zzga(null);
            case 5:
                return zzb;
        }
    }
}
