/*
 * Shared instance with int fields zzd and zze, registered with zzqm at class initialization and
 * returned by switch_(). For request code 3, this_ passes zzqm.native_ a three-entry array ending
 * in zzgd.for_. Code 4 creates a new zzge and code 5 a new zzgc.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzge extends zzqm implements zzrr {
    private static final zzge zzb = new zzge();
    private int zzd;
    private int zze;

    static {
        zzqm.static_(zzge.class, zzb);
    }

    public static zzge switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Code 2 and unknown codes raise NullPointerException through throw null.
                throw null;
            case 2:
                Object[] objArr = {"", "", zzgd.for_};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzge();
            case 4:
                return new zzgc(null);
            case 5:
                return zzb;
        }
    }
}
