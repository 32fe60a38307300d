/*
 * Message with an int zzd, starting at 0, and an untyped Object zze. Its schema array passes
 * zzhi.class and zzhg.class to zzqm.native_, and this_ otherwise serves new instances, zzhe
 * builders and the shared zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhj extends zzqm implements zzrr {
    private static final zzhj zzb;
    private Object zze;
    private int zzd = 0;

    public static zzhj switch_() {
        return zzb;
    }

    // i - 1 selects the requested operation; unsupported ones throw.
    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                // Class objects appear here alongside the strings; changing this array changes
                // what zzqm.native_ receives for this type.
                Object[] objArr = new Object[]{"", "", zzhi.class, zzhg.class};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzhj();
            case 4:
                return new zzhe(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // zzb is assigned before zzqm.static_ registers it, so switch_() returns the registered
        // instance.
        zzhj instance = new zzhj();
        zzb = instance;
        zzqm.static_(zzhj.class, instance);
    }
}
