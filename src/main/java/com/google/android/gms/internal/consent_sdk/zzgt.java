/*
 * Holds two strings, zze and zzf, both starting empty, plus a bitmask zzd recording which of them
 * was assigned. default_ and extends_ are the static setters that zzgs calls. switch_ returns
 * zzb.const_() as a zzgs, throws_ returns the shared instance itself, and this_ answers zzqm's
 * numbered requests.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgt extends zzqm implements zzrr {
    private static final zzgt zzb = new zzgt();
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        zzqm.static_(zzgt.class, zzb);
    }

    public static void default_(zzgt message, String str) {
        // rejects null with a NullPointerException
        str.getClass();
        // Bit value 1 marks zze as assigned. For example, zzd goes from 0 to 1, and reaches 3 once
        // extends_ has also run, in either order.
        message.zzd |= 1;
        message.zze = str;
    }

    public static void extends_(zzgt message, String str) {
        // A null str throws here before zzd or zzf change, so the message keeps its earlier state.
        str.getClass();
        // Bit value 2 marks zzf; repeated calls leave the bit set while zzf takes the newest
        // string.
        message.zzd |= 2;
        message.zzf = str;
    }

    public static zzgs switch_() {
        // The cast throws ClassCastException if const_ returns anything other than a zzgs.
        return (zzgs) zzb.const_();
    }

    public static zzgt throws_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzgt();
            case 4:
                return new zzgs(null);
            case 5:
                return zzb;
        }
    }
}
