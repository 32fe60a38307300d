/*
 * Keeps one field-less instance, which is registered with zzqm when the class initializes and
 * handed out by switch_(). this_ answers numbered requests with one of the following: a byte 1,
 * the result of zzqm.native_ given no object array, a new zzfe, a new zzfd, or the shared instance
 * itself.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfe extends zzqm implements zzrr {
    private static final zzfe zzb = new zzfe();

    static {
        zzqm.static_(zzfe.class, zzb);
    }

    public static zzfe switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Subtracting one maps request codes 1 to 6 onto cases 0 to 5, so code 6 reaches case 5
        // and returns zzb.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return zzqm.native_(zzb, "", null);
            case 3:
                return new zzfe();
            case 4:
                return new zzfd(null);
            case 5:
                return zzb;
        }
    }
}
