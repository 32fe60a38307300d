package com.google.android.gms.internal.consent_sdk;

/**
 * Defines zzlf with an int, three strings and a zzrk, and registers one default instance with zzqm
 * at class load. By request code, this_ returns a marker byte, a field table, a new zzlf, a new
 * zzld or that shared default.
 */
public final class zzlf extends zzqm implements zzrr {
    private static final zzlf zzb;
    private int zzd;
    /**
     * Each instance starts this field with whatever zzrk.try__2() returns, and each string field
     * starts empty rather than null.
     */
    private zzrk zzh = zzrk.try__2();
    private String zze = "";
    private String zzf = "";
    private String zzg = "";

    static {
        zzlf instance = new zzlf();
        zzb = instance;
        zzqm.static_(zzlf.class, instance);
    }

    public static zzlf switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // zzle.for_ comes last in the array, after the string entries passed to
                // zzqm.native_.
                final Object[] objects = {"", "", "", "", "", zzle.for_};
                return zzqm.native_(zzb, "",
                        objects);
            case 3:
                return new zzlf();
            case 4:
                return new zzld(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
