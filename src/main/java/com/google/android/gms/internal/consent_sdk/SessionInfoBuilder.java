/*
 * Builder whose zzqj base is seeded with SessionInfo's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class SessionInfoBuilder extends zzqj implements zzrr {
    public SessionInfoBuilder(ConsentParamsBuilder builder) {
        super(SessionInfo.getDefaultInstance());
    }

}
