/*
 * Builder whose zzqj base is seeded with ConsentReport's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentReportBuilder extends zzqj implements zzrr {
    public ConsentReportBuilder(ReportOwner builder) {
        super(ConsentReport.getDefaultInstance());
    }

}
