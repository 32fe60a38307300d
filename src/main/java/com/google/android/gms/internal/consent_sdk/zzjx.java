/*
 * Keeps one shared default zzjx, created and registered with zzqm.static_ when the class loads.
 * The this_ method answers zzqm's numbered requests with a marker byte, a field table, a new zzjx,
 * a new zzju or that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzjx extends zzqm implements zzrr {
    private static final zzjx zzb;
    private int zzd;
    private zzjw zze;

    static {
        zzjx instance = new zzjx();
        zzb = instance;
        zzqm.static_(zzjx.class, instance);
    }

    public static zzjx switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {"", ""};
                return zzqm.native_(zzb, "", objects);
            case 3:
                return new zzjx();
            case 4:
                return new zzju(null);
            case 5:
                return zzb;
            default:
                // Request codes other than those listed reach this branch and throw a
                // NullPointerException.
                throw null;
        }
    }
}
