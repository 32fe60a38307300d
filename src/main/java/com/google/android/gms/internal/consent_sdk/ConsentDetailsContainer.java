/*
 * Wraps a single ConsentDetails in details_ under a bit field, and is one of the classes listed in
 * ConsentResponse2's table. Like its siblings it keeps a default instance made at class load and
 * answers this_ codes with new objects, builders or that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentDetailsContainer extends zzqm implements zzrr {
    private static final ConsentDetailsContainer DEFAULT_INSTANCE;

    private int bitField0;
    private ConsentDetails details_;

    public static ConsentDetailsContainer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 3 passes a two-entry table to zzqm.native_, code 5 returns a
     * ConsentDetailsContainerBuilder, and code 2 or any unlisted code ends in throw null.
     */
    @Override
    public final Object this_(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                    "",
                    ""
                };
                String info = "";
                return zzqm.native_(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ConsentDetailsContainer();
            case 4:
                return new ConsentDetailsContainerBuilder((DetailsOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // Assigned to DEFAULT_INSTANCE first, then passed to zzqm.static_ under this class.
        ConsentDetailsContainer defaultInstance = new ConsentDetailsContainer();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(ConsentDetailsContainer.class, defaultInstance);
    }
}
