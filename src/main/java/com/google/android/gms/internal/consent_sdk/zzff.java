/*
 * Holds a shared instance with an int zzd and a zzfe field zze; it is registered with zzqm at
 * class initialization and returned by switch_(). this_ dispatches on a request code. Code 3 hands
 * the shared instance and a two-entry object array to zzqm.native_, code 4 builds a new zzff, and
 * code 5 builds a new zzfc.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzff extends zzqm implements zzrr {
    private static final zzff zzb = new zzff();
    private int zzd;
    private zzfe zze;

    static {
        zzqm.static_(zzff.class, zzb);
    }

    public static zzff switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Code 2 and any code outside 1 to 6 land here, where throw null raises
                // NullPointerException.
                throw null;
            case 2:
                Object[] objArr = {"", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzff();
            case 4:
                return new zzfc(null);
            case 5:
                return zzb;
        }
    }
}
