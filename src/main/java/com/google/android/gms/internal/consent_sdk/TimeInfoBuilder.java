/*
 * Builder whose zzqj base is seeded with TimeInfo's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class TimeInfoBuilder extends zzqj implements zzrr {
    public TimeInfoBuilder(ConsentParamsBuilder builder) {
        super(TimeInfo.getDefaultInstance());
    }

}
