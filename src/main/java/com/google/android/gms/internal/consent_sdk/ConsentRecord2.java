/*
 * Keeps two booleans and four ints (personalized, region, consented, version, source, timestamp)
 * behind a bit field, and is the record_ held by ConsentReport. A default instance made at class
 * load and the this_ switch connect it to zzqm, and the code 3 table places four record verifier
 * singletons among its strings.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentRecord2 extends zzqm implements zzrr {
    private static final ConsentRecord2 DEFAULT_INSTANCE;

    private int bitField0;
    private boolean personalized_;
    private int region_;
    private boolean consented_;
    private int version_;
    private int source_;
    private int timestamp_;

    public static ConsentRecord2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * In the code 3 table, RecordTypeVerifier, RecordStatusVerifier, RecordSourceVerifier and
     * RecordKindVerifier each appear once as shared singletons. Code 5 returns a
     * ConsentRecordBuilder, and code 2 or any unlisted code throws NullPointerException.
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
                    RecordTypeVerifier.INSTANCE,
                    "",
                    "",
                    "",
                    RecordStatusVerifier.INSTANCE,
                    "",
                    RecordSourceVerifier.INSTANCE,
                    "",
                    RecordKindVerifier.INSTANCE
                };
                String info = "";
                return zzqm.native_(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ConsentRecord2();
            case 4:
                return new ConsentRecordBuilder((ReportOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // DEFAULT_INSTANCE is set before zzqm.static_ receives the object.
        ConsentRecord2 defaultInstance = new ConsentRecord2();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(ConsentRecord2.class, defaultInstance);
    }
}
