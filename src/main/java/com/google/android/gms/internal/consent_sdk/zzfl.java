/*
 * Shared instance with an int zzd and a boolean zze, registered with zzqm during class
 * initialization and returned by switch_(). this_ maps request codes to results: byte 1 for code
 * 1, zzqm.native_ over a two-entry array for code 3, a new zzfl for code 4, a new zzfk for code 5,
 * and the shared instance for code 6.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfl extends zzqm implements zzrr {
    private static final zzfl zzb = new zzfl();
    private int zzd;
    private boolean zze;

    static {
        zzqm.static_(zzfl.class, zzb);
    }

    public static zzfl switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Request code 2 has no result of its own and throws NullPointerException through
                // throw null.
                throw null;
            case 2:
                Object[] objArr = {"", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzfl();
            case 4:
                return new zzfk(null);
            case 5:
                return zzb;
        }
    }
}
