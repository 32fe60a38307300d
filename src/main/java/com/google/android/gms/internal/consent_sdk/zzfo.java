/*
 * Shared instance holding an int zzd, a zzfm, a zzlj and an int zzg, registered with zzqm at class
 * initialization and returned by switch_(). It follows the same layout as zzfh. Code 3 sends a
 * five-entry array including zzig.for_ to zzqm.native_, code 4 makes a new zzfo, and code 5 a new
 * zzfi seeded with this shared instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfo extends zzqm implements zzrr {
    private static final zzfo zzb = new zzfo();
    private int zzd;
    private zzfm zze;
    private zzlj zzf;
    private int zzg;

    static {
        zzqm.static_(zzfo.class, zzb);
    }

    public static zzfo switch_() {
        return zzb;
    }

    @Override
    public final Object this_(int i, Object obj, Object obj2) {
        // Code 1 returns the byte 1 without reading any field.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", zzig.for_, ""};
                return zzqm.native_(zzb, "", objArr);
            case 3:
                return new zzfo();
            case 4:
                return new zzfi(null);
            case 5:
                return zzb;
        }
    }
}
