/*
 * Message holding an int zzd, a nested zzhx in zze and a nested zzia in zzf. this_ dispatches the
 * generic operations against the shared instance zzb, with zzhm as its builder type.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzic extends zzqm implements zzrr {
    private static final zzic zzb;
    private int zzd;
    private zzhx zze;
    private zzia zzf;

    public static zzic switch_() {
        return zzb;
    }

    // i - 1 selects the requested operation; unsupported ones throw.
    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Example: i = 6 reaches case 5 and returns zzb, while i = 2 or any value above 6 throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzic();
            case 4:
                return new zzhm(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // The default instance is built and registered once, during class initialization.
        zzic instance = new zzic();
        zzb = instance;
        zzqm.static_(zzic.class, instance);
    }
}
