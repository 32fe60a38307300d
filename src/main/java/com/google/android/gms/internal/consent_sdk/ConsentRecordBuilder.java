/*
 * Builder whose zzqj base is seeded with ConsentRecord2's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentRecordBuilder extends zzqj implements zzrr {
    public ConsentRecordBuilder(ReportOwner builder) {
        super(ConsentRecord2.getDefaultInstance());
    }

}
