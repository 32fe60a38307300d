/*
 * Message holding two ints, zzd and zze. Its schema array passes the zzhz.for_ instance to
 * zzqm.native_, and this_ otherwise serves new instances, zzhy builders and the shared zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzia extends zzqm implements zzrr {
    private static final zzia zzb;
    private int zzd;
    private int zze;

    public static zzia switch_() {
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
                // zzhz.for_ is a single shared object, so each schema call receives the same zzqp
                // instance.
                Object[] objArr = new Object[]{"", "", zzhz.for_};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzia();
            case 4:
                return new zzhy(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // zzb is assigned before zzqm.static_ registers it during class initialization.
        zzia instance = new zzia();
        zzb = instance;
        zzqm.static_(zzia.class, instance);
    }
}
