/*
 * Declares no fields of its own but joins zzqm the same way as its siblings: one default instance
 * made at class load and a this_ switch that creates AdUnit or AdUnitBuilder objects on request.
 */
package com.google.android.gms.internal.consent_sdk;

public final class AdUnit extends zzqm implements zzrr {
    private static final AdUnit DEFAULT_INSTANCE;

    public static AdUnit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 3 hands zzqm.native_ null in place of an objects table; code 2 and unlisted codes end
     * in throw null, a NullPointerException.
     */
    @Override
    public final Object this_(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzqm.native_(DEFAULT_INSTANCE, "", null);
            case 3:
                return new AdUnit();
            case 4:
                return new AdUnitBuilder((ConsentResponseOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        AdUnit defaultInstance = new AdUnit();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(AdUnit.class, defaultInstance);
    }
}
