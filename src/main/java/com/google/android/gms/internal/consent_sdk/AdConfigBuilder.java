/*
 * Builder whose zzqj base starts from AdConfig's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class AdConfigBuilder extends zzqj implements zzrr {
    public AdConfigBuilder(ConsentResponseOwner builder) {
        super(AdConfig.getDefaultInstance());
    }

}
