/*
 * Builder whose zzqj base is seeded with ConsentDetails's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentDetailsBuilder2 extends zzqj implements zzrr {
    public ConsentDetailsBuilder2(DetailsOwner builder) {
        super(ConsentDetails.getDefaultInstance());
    }

}
