/*
 * Field-less shared instance, registered with zzqm when the class initializes and returned by
 * switch_(). Like zzfe, it passes null instead of an object array to zzqm.native_ for request code
 * 3. Code 4 builds a new zzfy and code 5 a new zzfw.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfy extends zzqm implements zzrr {
    private static final zzfy zzb = new zzfy();

    static {
        zzqm.static_(zzfy.class, zzb);
    }

    public static zzfy switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Request code 2 and out-of-range codes raise NullPointerException here.
                throw null;
            case 2:
                return zzqm.native_(zzb, "", null);
            case 3:
                return new zzfy();
            case 4:
                return new zzfw(null);
            case 5:
                return zzb;
        }
    }
}
