/*
 * Message holding an int zzd, a nested zzhj in zze and a long zzf. It has no setters here, and
 * this_ dispatches the generic operations against the shared instance zzb, with zzhd as its
 * builder type.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhl extends zzqm implements zzrr {
    private static final zzhl zzb;
    private int zzd;
    private zzhj zze;
    private long zzf;

    public static zzhl switch_() {
        return zzb;
    }

    // i - 1 selects the requested operation; unsupported ones throw.
    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Example: i = 5 reaches case 4 and yields a new zzhd with a null parent, which its
        // constructor ignores.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzhl();
            case 4:
                return new zzhd(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // The shared default instance is built and registered once, during class initialization.
        zzhl instance = new zzhl();
        zzb = instance;
        zzqm.static_(zzhl.class, instance);
    }
}
