/*
 * Groups an AdConfig, a UserData and an int status behind a bit field, and is the type of
 * ConsentSettings2's consentStatus field. A default instance built at class load and the this_
 * switch tie it into zzqm, and its code 3 table includes the UserDataTypeVerifier singleton.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentStatus extends zzqm implements zzrr {
    private static final ConsentStatus DEFAULT_INSTANCE;

    private int bitField0;
    private AdConfig adConfig;
    private UserData userData;
    private int status_;

    public static ConsentStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 1 returns the byte 1, code 3 the zzqm.native_ result over a table holding
     * UserDataTypeVerifier.INSTANCE, code 5 a ConsentStatusBuilder2 and code 6 the default. Code 2
     * and unlisted codes reach throw null.
     */
    @Override
    public final Object this_(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                    "",
                    "",
                    UserDataTypeVerifier.INSTANCE,
                    "",
                    ""
                };
                String info = "";
                return zzqm.native_(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ConsentStatus();
            case 4:
                return new ConsentStatusBuilder2((ConsentResponseOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The field is filled before zzqm.static_ runs, so both refer to one object.
        ConsentStatus defaultInstance = new ConsentStatus();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(ConsentStatus.class, defaultInstance);
    }
}
