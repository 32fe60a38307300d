/*
 * Message with two ints and two strings whose setters also record presence bits in zzd. zzgv
 * builds it, and this_ dispatches the generic operations: the shared default instance, new
 * instances, new zzgv builders and a schema call to zzqm.native_.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgw extends zzqm implements zzrr {
    private static final zzgw zzb;
    /**
     * Presence bits: 1 is set by package_, 2 by finally_, 4 by extends_ and 8 by default_; for
     * example, after extends_ and then finally_ it holds 6.
     */
    private int zzd;
    private int zzh;
    private String zzf = "";
    private String zzg = "";
    private int zze;

    public static void default_(zzgw message, int i) {
        message.zzd |= 8;
        message.zzh = i;
    }

    public static void extends_(zzgw message, String str) {
        // getClass() throws NullPointerException on a null str before any field or bit changes.
        str.getClass();
        message.zzd |= 4;
        message.zzg = str;
    }

    public static void finally_(zzgw message, String str) {
        str.getClass();
        message.zzd |= 2;
        message.zzf = str;
    }

    public static void package_(zzgw message, int i) {
        message.zze = 1;
        message.zzd |= 1;
    }

    public static zzgv switch_() {
        return (zzgv) zzb.const_();
    }

    public static zzgw throws_() {
        return zzb;
    }

    // i - 1 selects the requested operation; unsupported ones throw.
    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Example: i = 4 reaches case 3 and returns a fresh zzgw, while i = 2 hits throw null,
        // which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzgw();
            case 4:
                return new zzgv(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // zzb is assigned here, during class initialization, so throws_() and switch_() return the
        // instance that zzqm.static_ registers.
        zzgw instance = new zzgw();
        zzb = instance;
        zzqm.static_(zzgw.class, instance);
    }
}
