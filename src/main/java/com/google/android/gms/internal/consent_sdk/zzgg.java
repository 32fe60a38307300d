/*
 * Shared instance with an int zzd, a zzgb and a zzge, registered with zzqm during class
 * initialization and returned by switch_(). For code 3, this_ sends a three-entry object array to
 * zzqm.native_. It returns a new zzgg for code 4 and a new zzfz for code 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgg extends zzqm implements zzrr {
    private static final zzgg zzb = new zzgg();
    private int zzd;
    private zzgb zze;
    private zzge zzf;

    static {
        zzqm.static_(zzgg.class, zzb);
    }

    public static zzgg switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Example: request code 5 becomes case 4 and yields a new zzfz seeded with this class's
        // shared instance.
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
                return new zzgg();
            case 4:
                return new zzfz(null);
            case 5:
                return zzb;
        }
    }
}
