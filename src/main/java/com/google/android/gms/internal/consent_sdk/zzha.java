/*
 * Single-string message: default_ stores the string in zze and sets bit 1 of zzd. zzgz builds it,
 * and this_ dispatches the generic operations against the shared instance zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzha extends zzqm implements zzrr {
    private static final zzha zzb;
    private int zzd;
    private String zze = "";

    public static void default_(zzha message, String str) {
        // Bit 1 is the only presence bit this type uses, so zzd is either 0 or 1.
        message.zzd |= 1;
        message.zze = str;
    }

    public static zzgz switch_() {
        return (zzgz) zzb.const_();
    }

    public static zzha throws_() {
        return zzb;
    }

    // i - 1 selects the requested operation; unsupported ones throw.
    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Example: i = 6 reaches case 5 and returns zzb itself, whereas i = 4 builds a new empty
        // zzha.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = new Object[]{"", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzha();
            case 4:
                return new zzgz(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // zzb is set before zzqm.static_ registers the class with that same instance.
        zzha instance = new zzha();
        zzb = instance;
        zzqm.static_(zzha.class, instance);
    }
}
