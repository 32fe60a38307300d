/*
 * Message with no instance fields whose this_ answers the generic operations: byte 1, a schema
 * call built from zzb with a null array, new instances, zzhh builders, and zzb itself.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhi extends zzqm implements zzrr {
    private static final zzhi zzb;

    public static zzhi switch_() {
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
                // A null array is passed because this type declares no instance fields.
                Object[] objArr = null;
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzhi();
            case 4:
                return new zzhh(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // zzb is set and then registered with zzqm.static_ during class initialization.
        zzhi instance = new zzhi();
        zzb = instance;
        zzqm.static_(zzhi.class, instance);
    }
}
