/*
 * Carries a version and a timestamp tracked by a bit field, plus one payload slot whose kind is
 * recorded in payloadCase_. Static setters write these fields directly on a given instance, and
 * newBuilder obtains a ConsentFormBuilder2 through the default instance. this_ supplies zzqm with
 * instances, builders and a table that lists many sibling classes, among them ConsentReport,
 * ConsentDetailsContainer and ConsentSettings2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentResponse2 extends zzqm implements zzrr {
    private static final ConsentResponse2 DEFAULT_INSTANCE;

    private int bitField0;
    /**
     * Holds one payload object at a time, and payloadCase_ says which kind it is. payloadCase_
     * stays 0 until setPayload runs.
     */
    private Object payload;
    private int payloadCase_ = 0;

    private int version_;
    private long timestamp_;

    /**
     * payload.getClass() throws NullPointerException on a null payload before anything is written,
     * so a failed call leaves response unchanged. A successful call replaces any earlier payload
     * and sets payloadCase_ to 38.
     */
    public static void setPayload(ConsentResponse2 response, ConsentRecord payload) {
        payload.getClass();
        response.payload = payload;
        response.payloadCase_ = 38;
    }

    /**
     * ORs in the lowest bit of bitField0 and leaves the other bits alone: 0 becomes 1, and 6
     * becomes 7. Any long, including zero or a negative one, is stored as given.
     */
    public static void setTimestamp(ConsentResponse2 response, long timestamp) {
        response.bitField0 |= 1;
        response.timestamp_ = timestamp;
    }

    /**
     * Calls the inherited const_ on the default instance and casts the result. Anything other than
     * a ConsentFormBuilder2 raises ClassCastException.
     */
    public static ConsentFormBuilder2 newBuilder() {
        return (ConsentFormBuilder2) DEFAULT_INSTANCE.const_();
    }

    public static ConsentResponse2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 5 yields case 4, a ConsentFormBuilder2 built with null, which matches newBuilder's
     * cast. Code 3 gives zzqm.native_ a table that mixes strings with the classes of nested types,
     * ConsentRecord among them, the type setPayload accepts. Code 2 and unlisted codes throw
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
                    "",
                    com.google.android.gms.internal.consent_sdk.ReportMetadata.class,
                    "",
                    com.google.android.gms.internal.consent_sdk.ConsentInfo4.class,
                    com.google.android.gms.internal.consent_sdk.ConsentSettings2.class,
                    com.google.android.gms.internal.consent_sdk.EventLog.class,
                    com.google.android.gms.internal.consent_sdk.PrivacyInfo.class,
                    com.google.android.gms.internal.consent_sdk.ConsentRequestState.class,
                    com.google.android.gms.internal.consent_sdk.ConsentState.class,
                    com.google.android.gms.internal.consent_sdk.ConsentFormState.class,
                    com.google.android.gms.internal.consent_sdk.ConsentPageState.class,
                    com.google.android.gms.internal.consent_sdk.ConsentDetailsContainer.class,
                    com.google.android.gms.internal.consent_sdk.ConsentReport.class,
                    com.google.android.gms.internal.consent_sdk.ConsentFormState2.class,
                    com.google.android.gms.internal.consent_sdk.ConsentStatus2.class,
                    com.google.android.gms.internal.consent_sdk.ConsentSdkOptions.class,
                    "",
                    com.google.android.gms.internal.consent_sdk.ConsentDetails2.class,
                    com.google.android.gms.internal.consent_sdk.ConsentSettings3.class,
                    com.google.android.gms.internal.consent_sdk.ConsentOptionResponse.class,
                    com.google.android.gms.internal.consent_sdk.ConsentInfo5.class,
                    com.google.android.gms.internal.consent_sdk.ConsentRecord3.class,
                    com.google.android.gms.internal.consent_sdk.ConsentRequestResponse.class,
                    com.google.android.gms.internal.consent_sdk.ConsentRequestConfig.class,
                    com.google.android.gms.internal.consent_sdk.ConsentVendors.class,
                    com.google.android.gms.internal.consent_sdk.ConsentRecord.class
                };
                String info = "";
                return zzqm.native_(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ConsentResponse2();
            case 4:
                return new ConsentFormBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The default is assigned before zzqm.static_ sees it, so newBuilder and
        // getDefaultInstance find it set once the class has loaded.
        ConsentResponse2 defaultInstance = new ConsentResponse2();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(ConsentResponse2.class, defaultInstance);
    }
}
