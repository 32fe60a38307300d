/*
 * Its shared for_ instance is what zzms passes among its this_ array entries.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzmq implements zzqp {
    public static final zzqp for_ = new zzmq();

    public zzmq() {
    }
}
