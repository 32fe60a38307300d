/*
 * Message with no instance fields whose this_ answers the generic operations: byte 1, a schema
 * call built from zzb with a null array, new instances, zzhf builders, and zzb itself.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhg extends zzqm implements zzrr {
    private static final zzhg zzb;

    public static zzhg switch_() {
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
                // A null array is passed because there are no instance fields to describe.
                Object[] objArr = null;
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzhg();
            case 4:
                return new zzhf(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // zzb is set and then registered with zzqm.static_ during class initialization.
        zzhg instance = new zzhg();
        zzb = instance;
        zzqm.static_(zzhg.class, instance);
    }
}
