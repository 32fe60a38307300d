/*
 * Holds a source and a status int behind a bit field and is the type of ConsentSettings2's info
 * field. A default instance made at class load and the this_ switch connect it to zzqm, and the
 * code 3 table places StatusVerifier and SourceVerifier singletons next to the strings.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentInfo3 extends zzqm implements zzrr {
    private static final ConsentInfo3 DEFAULT_INSTANCE;

    private int bitField0;
    private int source_;
    private int status_;

    public static ConsentInfo3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 1 returns the byte 1, code 3 the zzqm.native_ result, code 4 a new ConsentInfo3, code 5
     * a ConsentInfoBuilder4 and code 6 the default; code 2 and unlisted codes throw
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
                    StatusVerifier.INSTANCE,
                    "",
                    SourceVerifier.INSTANCE
                };
                String info = "";
                return zzqm.native_(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ConsentInfo3();
            case 4:
                return new ConsentInfoBuilder4((ConsentResponseOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The default exists before zzqm.static_ registers it, so getDefaultInstance returns it
        // from class load on.
        ConsentInfo3 defaultInstance = new ConsentInfo3();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(ConsentInfo3.class, defaultInstance);
    }
}
