/*
 * Declares no fields besides its default instance, and joins zzqm through that class-load default
 * and a this_ switch returning new TimeInfo objects, TimeInfoBuilder builders or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class TimeInfo extends zzqm implements zzrr {
    private static final TimeInfo DEFAULT_INSTANCE;

    public static TimeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 3 gives zzqm.native_ null instead of a table, code 5 builds a TimeInfoBuilder, and any
     * code outside 1 and 3 to 6 throws NullPointerException.
     */
    @Override
    public final Object this_(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzqm.native_(DEFAULT_INSTANCE, "", null);
            case 3:
                return new TimeInfo();
            case 4:
                return new TimeInfoBuilder((ConsentParamsBuilder) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        TimeInfo defaultInstance = new TimeInfo();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(TimeInfo.class, defaultInstance);
    }
}
