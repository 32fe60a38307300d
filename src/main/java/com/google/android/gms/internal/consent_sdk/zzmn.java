/*
 * Its shared for_ instance is what zzmo passes among its this_ array entries.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzmn implements zzqp {
    public static final zzqp for_ = new zzmn();

    public zzmn() {
    }
}
