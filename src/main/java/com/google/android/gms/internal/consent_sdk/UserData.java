/*
 * Declares no fields besides its default instance and is the type of ConsentStatus's userData
 * field. It connects to zzqm through a class-load default and a this_ switch that creates UserData
 * or UserDataBuilder objects.
 */
package com.google.android.gms.internal.consent_sdk;

public final class UserData extends zzqm implements zzrr {
    private static final UserData DEFAULT_INSTANCE;

    public static UserData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 3 passes null as the table to zzqm.native_, code 6 returns the default, and code 2 or
     * unlisted codes end in throw null.
     */
    @Override
    public final Object this_(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzqm.native_(DEFAULT_INSTANCE, "", null);
            case 3:
                return new UserData();
            case 4:
                return new UserDataBuilder((ConsentResponseOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        UserData defaultInstance = new UserData();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(UserData.class, defaultInstance);
    }
}
