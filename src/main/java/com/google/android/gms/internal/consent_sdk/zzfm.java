/*
 * Shared instance pairing an int zzd with a zzfl and a zzgj, registered with zzqm at class
 * initialization and returned by switch_(). For request code 3, this_ passes a three-entry object
 * array to zzqm.native_. Code 4 gives a new zzfm, and code 5 a new zzfj, whose constructor seeds
 * itself with this shared instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfm extends zzqm implements zzrr {
    private static final zzfm zzb = new zzfm();
    private int zzd;
    private zzfl zze;
    private zzgj zzf;

    static {
        zzqm.static_(zzfm.class, zzb);
    }

    public static zzfm switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Because of the i - 1 shift, a caller passing 0 or anything above 6 reaches the default
        // branch and gets NullPointerException.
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
                return new zzfm();
            case 4:
                return new zzfj(null);
            case 5:
                return zzb;
        }
    }
}
