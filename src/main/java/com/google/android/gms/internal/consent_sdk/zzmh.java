/*
 * Its shared for_ instance is what zzmi passes among its this_ array entries.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzmh implements zzqp {
    public static final zzqp for_ = new zzmh();

    public zzmh() {
    }
}
