/*
 * Builder whose zzqj base is seeded with PrivacyInfo's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class PrivacyInfoBuilder extends zzqj implements zzrr {
    public PrivacyInfoBuilder(ConsentParamsBuilder builder) {
        super(PrivacyInfo.getDefaultInstance());
    }

}
