/*
 * Holds an AdUnit and a ConsentStatusRecord behind a bit field, and plugs into zzqm through two
 * pieces: one default instance built when the class loads, and the integer-coded this_ dispatcher
 * that returns fresh AdConfig objects, AdConfigBuilder builders or the shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class AdConfig extends zzqm implements zzrr {
    /**
     * Built once in the static block and returned by getDefaultInstance, by code 6 of this_ and by
     * AdConfigBuilder's constructor.
     */
    private static final AdConfig DEFAULT_INSTANCE;

    private int bitField0;
    private AdUnit adUnit;
    private ConsentStatusRecord settings;

    public static AdConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Switches on method - 1, so code 1 returns the byte 1, code 3 passes the default instance
     * with info and objects to zzqm.native_, code 4 makes a new AdConfig, code 5 a new
     * AdConfigBuilder and code 6 returns the default; code 2 and any unlisted code reach throw
     * null, which raises NullPointerException.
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
                return new AdConfig();
            case 4:
                return new AdConfigBuilder((ConsentResponseOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before zzqm.static_ receives the object, so the field is
        // already set during that call.
        AdConfig defaultInstance = new AdConfig();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(AdConfig.class, defaultInstance);
    }
}
