/*
 * Pairs a ConsentInfo3 with a ConsentStatus behind a bit field, and is one of the classes listed
 * in ConsentResponse2's table. Like its siblings it keeps one default instance made at class load
 * and answers this_ codes with new objects, ConsentSettingsBuilder2 builders or that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentSettings2 extends zzqm implements zzrr {
    private static final ConsentSettings2 DEFAULT_INSTANCE;

    private int bitField0;
    private ConsentInfo3 info;
    private ConsentStatus consentStatus;

    public static ConsentSettings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 3 passes a three-entry table to zzqm.native_, codes 4 to 6 give an instance, a builder
     * and the default, and anything else throws NullPointerException.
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
                    ""
                };
                String info = "";
                return zzqm.native_(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ConsentSettings2();
            case 4:
                return new ConsentSettingsBuilder2((ConsentResponseOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // Stored in DEFAULT_INSTANCE before zzqm.static_ registers it for this class.
        ConsentSettings2 defaultInstance = new ConsentSettings2();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(ConsentSettings2.class, defaultInstance);
    }
}
