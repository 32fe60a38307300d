/*
 * Shared instance with two int fields, zzd and zze, registered with zzqm at class initialization
 * and returned by switch_(). For request code 3, this_ gives zzqm.native_ a three-entry array
 * whose last entry is zzft.for_. Code 4 makes a new zzfv and code 5 a new zzfs.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfv extends zzqm implements zzrr {
    private static final zzfv zzb = new zzfv();
    private int zzd;
    private int zze;

    static {
        zzqm.static_(zzfv.class, zzb);
    }

    public static zzfv switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Code 2 and unknown codes throw NullPointerException by way of throw null.
                throw null;
            case 2:
                Object[] objArr = {"", "", zzft.for_};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzfv();
            case 4:
                return new zzfs(null);
            case 5:
                return zzb;
        }
    }
}
