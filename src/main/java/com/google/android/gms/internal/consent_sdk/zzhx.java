/*
 * Message holding an int zzd, a nested zzhw in zze and a nested zzhp in zzf. this_ dispatches the
 * generic operations against the shared instance zzb, with zzhn as its builder type.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhx extends zzqm implements zzrr {
    private static final zzhx zzb;
    private int zzd;
    private zzhw zze;
    private zzhp zzf;

    public static zzhx switch_() {
        return zzb;
    }

    // i - 1 selects the requested operation; unsupported ones throw.
    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Example: i = 4 reaches case 3 and returns a new, separate zzhx rather than zzb.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzhx();
            case 4:
                return new zzhn(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // The default instance is created and registered once, during class initialization.
        zzhx instance = new zzhx();
        zzb = instance;
        zzqm.static_(zzhx.class, instance);
    }
}
