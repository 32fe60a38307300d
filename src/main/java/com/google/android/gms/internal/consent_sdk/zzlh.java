/*
 * Defines zzlh with two ints, an Object slot and two strings, and registers one default instance
 * with zzqm at class load. By request code, this_ returns a marker byte, a field table, a new
 * zzlh, a new zzlg or that shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlh extends zzqm implements zzrr {
    private static final zzlh zzb;
    private int zzd;
    private int zze = 0;
    private Object zzf;
    /**
     * Both string fields start empty, never null, in every new instance and in the default.
     */
    private String zzg = "";
    private String zzh = "";

    static {
        zzlh instance = new zzlh();
        zzb = instance;
        zzqm.static_(zzlh.class, instance);
    }

    public static zzlh switch_() {
        return zzb;
    }

    @Override
    public final Object this_(final int method, final Object arg0, final Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = {"", "", "", "", ""};
                return zzqm.native_(zzb, "", objects);
            case 3:
                return new zzlh();
            case 4:
                return new zzlg(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
