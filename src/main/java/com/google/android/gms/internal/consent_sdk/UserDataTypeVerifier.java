/*
 * zzqp implementation with no members of its own; ConsentStatus's field table references INSTANCE.
 */
package com.google.android.gms.internal.consent_sdk;

final class UserDataTypeVerifier implements zzqp {
    public static final zzqp INSTANCE = new UserDataTypeVerifier();

    public UserDataTypeVerifier() {
    }

}
