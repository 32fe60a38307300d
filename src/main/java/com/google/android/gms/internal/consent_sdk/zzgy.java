/*
 * Message with a string, a long and an int, where each setter records its field in the zzd
 * presence bits. zzgx drives the setters, and this_ dispatches the generic operations against the
 * shared instance zzb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgy extends zzqm implements zzrr {
    private static final zzgy zzb;
    /**
     * Presence bits: 1 for zze, 2 for zzf and 4 for zzg, so setting all three gives 7.
     */
    private int zzd;
    private String zzf = "";
    private int zze;
    private long zzg;

    public static void default_(zzgy message, String str) {
        message.zzd |= 2;
        message.zzf = str;
    }

    public static void extends_(zzgy message, long j) {
        message.zzd |= 4;
        message.zzg = j;
    }

    public static void finally_(zzgy message, int i) {
        // Stores the argument shifted down by two; for example, i = 3 gives zze = 1 and i = 2
        // gives 0.
        message.zze = i - 2;
        message.zzd |= 1;
    }

    public static zzgx switch_() {
        return (zzgx) zzb.const_();
    }

    public static zzgy throws_() {
        return zzb;
    }

    // i - 1 selects the requested operation; unsupported ones throw.
    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Example: i = 5 reaches case 4 and returns a new zzgx with a null parent, which its
        // constructor ignores.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzgy();
            case 4:
                return new zzgx(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // Class initialization runs this block before throws_() can be called, so a zzgx
        // constructor always receives a non-null zzb.
        zzgy instance = new zzgy();
        zzb = instance;
        zzqm.static_(zzgy.class, instance);
    }
}
