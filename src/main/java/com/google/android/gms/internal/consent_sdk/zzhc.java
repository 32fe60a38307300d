/*
 * Aggregate message holding a zzgy, a string, a zzha, a zzgw, a zzgt and a list of strings. Static
 * setters store each single part and set its presence bit in zzd, while default_ appends to the
 * list. zzgu builders come from switch_() and from this_ case 4.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhc extends zzqm implements zzrr {
    private static final zzhc zzb;
    /**
     * Presence bits: 1 for zze, 2 for zzf, 4 for zzg, 8 for zzh and 16 for zzi; the list zzj has
     * no bit.
     */
    private int zzd;
    private zzgy zze;
    private String zzf = "";
    private zzqr zzj = zzqm.while_();
    private zzgt zzi;
    private zzgw zzh;
    private zzha zzg;

    public static void abstract_(zzhc message, zzha value) {
        // getClass() rejects a null value with NullPointerException before the field or bit is
        // set.
        value.getClass();
        message.zzg = value;
        message.zzd |= 4;
    }

    public static void default_(zzhc message, String str) {
        str.getClass();
        zzqr list = message.zzj;
        // When zzc() returns false, the list is replaced by zzd(size + size) before adding; for
        // example, a 3-element list passes 6 and an empty one passes 0.
        if (!list.zzc()) {
            int size = list.size();
            // Reassigning zzj matters because the add below must write to the new list, not to the
            // old one.
            message.zzj = list.zzd(size + size);
        }
        message.zzj.add(str);
    }

    public static void extends_(zzhc message, String str) {
        message.zzd |= 2;
        message.zzf = str;
    }

    public static void finally_(zzhc message, zzgt value) {
        message.zzi = value;
        message.zzd |= 16;
    }

    public static void package_(zzhc message, zzgw value) {
        value.getClass();
        message.zzh = value;
        message.zzd |= 8;
    }

    public static void private_(zzhc message, zzgy value) {
        value.getClass();
        message.zze = value;
        message.zzd |= 1;
    }

    public static zzgu switch_() {
        return (zzgu) zzb.const_();
    }

    public static zzhc throws_() {
        return zzb;
    }

    // i - 1 selects the requested operation; unsupported ones throw.
    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Example: i = 3 reaches case 2 and passes zzb with a seven-entry array to zzqm.native_.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", "", "", ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzhc();
            case 4:
                return new zzgu(null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    static {
        // The default instance is created and registered during class initialization, before
        // switch_() or throws_() can return it.
        zzhc instance = new zzhc();
        zzb = instance;
        zzqm.static_(zzhc.class, instance);
    }
}
