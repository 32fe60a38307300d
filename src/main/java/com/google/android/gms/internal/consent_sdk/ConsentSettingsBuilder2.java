/*
 * Builder whose zzqj base is seeded with ConsentSettings2's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ConsentSettingsBuilder2 extends zzqj implements zzrr {
    public ConsentSettingsBuilder2(ConsentResponseOwner builder) {
        super(ConsentSettings2.getDefaultInstance());
    }

}
