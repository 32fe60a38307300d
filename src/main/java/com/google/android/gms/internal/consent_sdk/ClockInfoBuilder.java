/*
 * Builder whose zzqj base is seeded with ClockInfo's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ClockInfoBuilder extends zzqj implements zzrr {
    public ClockInfoBuilder(ConsentParamsBuilder builder) {
        super(ClockInfo.getDefaultInstance());
    }

}
