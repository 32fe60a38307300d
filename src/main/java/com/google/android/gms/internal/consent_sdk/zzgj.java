/*
 * Shared instance with three int fields (zzd, zze and zzf), registered with zzqm at class
 * initialization and returned by switch_(). For request code 3, this_ builds a five-entry array
 * holding the results of zzee.for_() and zzeg.for_() and passes it to zzqm.native_. Code 4 gives a
 * new zzgj and code 5 a new zzgh.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgj extends zzqm implements zzrr {
    private static final zzgj zzb = new zzgj();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zzqm.static_(zzgj.class, zzb);
    }

    public static zzgj switch_() {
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
                // zzee.for_() and zzeg.for_() are called again each time code 3 is requested,
                // since the array is rebuilt on every call.
                Object[] objArr = {"", "", zzee.for_(), "", zzeg.for_()};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzgj();
            case 4:
                return new zzgh(null);
            case 5:
                return zzb;
        }
    }
}
