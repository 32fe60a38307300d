/*
 * Message holding an int zzd, a nested zzhu in zzf and an int zze. Its schema array passes the
 * zzhv.for_ instance to zzqm.native_, and this_ otherwise serves new instances, zzhq builders and
 * zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhw extends zzqm implements zzrr {
    private static final zzhw zzb;
    private int zzd;
    private zzhu zzf;
    private int zze;

    public static zzhw switch_() {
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
                // zzhv.for_ is passed by reference, so every call shares one zzqp object.
                Object[] objArr = new Object[]{"", "", zzhv.for_, ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzhw();
            case 4:
                return new zzhq(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // zzb is assigned before zzqm.static_ registers it, so switch_() returns the registered
        // instance.
        zzhw instance = new zzhw();
        zzb = instance;
        zzqm.static_(zzhw.class, instance);
    }
}
