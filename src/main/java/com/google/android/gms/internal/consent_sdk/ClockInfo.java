/*
 * Declares no fields of its own and is wired into zzqm through a class-load default instance and a
 * this_ switch that yields new ClockInfo objects, ClockInfoBuilder builders or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ClockInfo extends zzqm implements zzrr {
    private static final ClockInfo DEFAULT_INSTANCE;

    public static ClockInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Works like AdUnit's switch: code 3 passes null as the table to zzqm.native_, code 5 builds a
     * ClockInfoBuilder, and any code outside 1 and 3 to 6 throws NullPointerException.
     */
    @Override
    public final Object this_(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzqm.native_(DEFAULT_INSTANCE, "", null);
            case 3:
                return new ClockInfo();
            case 4:
                return new ClockInfoBuilder((ConsentParamsBuilder) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ClockInfo defaultInstance = new ClockInfo();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(ClockInfo.class, defaultInstance);
    }
}
