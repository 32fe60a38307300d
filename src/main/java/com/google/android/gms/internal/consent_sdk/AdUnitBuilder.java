/*
 * Builder whose zzqj base is seeded with AdUnit's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class AdUnitBuilder extends zzqj implements zzrr {
    public AdUnitBuilder(ConsentResponseOwner builder) {
        super(AdUnit.getDefaultInstance());
    }

}
