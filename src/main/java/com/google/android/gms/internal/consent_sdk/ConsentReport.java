/*
 * Wraps one ConsentRecord2 in record_ under a bit field, and is one of the classes listed in
 * ConsentResponse2's table. Its default instance and this_ switch give zzqm new reports,
 * ConsentReportBuilder builders or the shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentReport extends zzqm implements zzrr {
    private static final ConsentReport DEFAULT_INSTANCE;

    private int bitField0;
    private ConsentRecord2 record_;

    public static ConsentReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 3 hands zzqm.native_ a two-entry table, code 4 a new ConsentReport and code 6 the
     * default; code 2 and any unlisted code end in throw null.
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
                return new ConsentReport();
            case 4:
                return new ConsentReportBuilder((ReportOwner) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // Created and stored before being passed to zzqm.static_.
        ConsentReport defaultInstance = new ConsentReport();
        DEFAULT_INSTANCE = defaultInstance;
        zzqm.static_(ConsentReport.class, defaultInstance);
    }
}
