/*
 * Builder whose zzqj base is seeded with ConsentStatus's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentStatusBuilder2 extends zzqj implements zzrr {
    public ConsentStatusBuilder2(ConsentResponseOwner builder) {
        super(ConsentStatus.getDefaultInstance());
    }

}
