/*
 * Builder whose zzqj base is seeded with UserData's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class UserDataBuilder extends zzqj implements zzrr {
    public UserDataBuilder(ConsentResponseOwner builder) {
        super(UserData.getDefaultInstance());
    }

}
