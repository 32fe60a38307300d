/*
 * Shared instance with int fields zzd, zze and zzf, registered with zzqm at class initialization
 * and returned by switch_(). For request code 3, this_ passes zzqm.native_ a five-entry array with
 * zzgo.for_ third and zzgn.for_ fifth. Code 4 makes a new zzgp and code 5 a new zzgm.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgp extends zzqm implements zzrr {
    private static final zzgp zzb = new zzgp();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zzqm.static_(zzgp.class, zzb);
    }

    public static zzgp switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Code 2 and any code outside 1 to 6 throw NullPointerException.
                throw null;
            case 2:
                Object[] objArr = {"", "", zzgo.for_, "", zzgn.for_};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzgp();
            case 4:
                return new zzgm(null);
            case 5:
                return zzb;
        }
    }
}
