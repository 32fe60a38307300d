/*
 * Builder whose zzqj base is seeded with ConsentInfo3's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentInfoBuilder4 extends zzqj implements zzrr {
    public ConsentInfoBuilder4(ConsentResponseOwner builder) {
        super(ConsentInfo3.getDefaultInstance());
    }

}
