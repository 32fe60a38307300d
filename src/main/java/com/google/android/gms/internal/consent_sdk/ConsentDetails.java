/*
 * Carries a kind, two strings and several int fields behind a bit field, and is tied into zzqm by
 * a default instance made at class load. Its this_ switch builds new ConsentDetails objects and
 * ConsentDetailsBuilder2 builders, and for code 3 passes zzqm.native_ a table that places four
 * verifier singletons among the strings.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentDetails extends zzqm implements zzrr {
    private static final ConsentDetails DEFAULT_INSTANCE;

    private int bitField0;
    private int kind_;
    /**
     * name_ and label_ start as non-null strings, so a fresh or default instance never holds null
     * in them.
     */
    private String name_ = "";
    private String label_ = "";
    private int mode_;
    private int level_;
    private int offset_;
    private int index_;
    private int type_;

    public static ConsentDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * In the table for code 3, the DetailKindVerifier, DetailsVerifier, DetailTypeVerifier and
     * DetailModeVerifier singletons are shared objects, not new ones per call; codes 4, 5 and 6
     * give a new instance, a builder and the default, and code 2 or an unlisted code throws
     * NullPointerException.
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
                    DetailKindVerifier.INSTANCE,
                    "",
                    "",
                    "",
                    "",
                    DetailsVerifier.INSTANCE,
                    "",
                    "",
                    DetailTypeVerifier.INSTANCE,
                    "",
                    DetailModeVerifier.INSTANCE
                };
                String info = "";
                return zzqm.native_(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ConsentDetails();
            case 4:
                return new ConsentDetailsBuilder2((DetailsOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The field is set before zzqm.static_ is handed the same object, so the two always refer
        // to one instance.
        ConsentDetails defaultInstance = new ConsentDetails();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(ConsentDetails.class, defaultInstance);
    }
}
