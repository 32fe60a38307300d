/*
 * zzqp implementation with no members of its own, shared through INSTANCE.
 */
package com.google.android.gms.internal.consent_sdk;

final class DetailsVerifier implements zzqp {
    public static final zzqp INSTANCE = new DetailsVerifier();

    public DetailsVerifier() {
    }

}
