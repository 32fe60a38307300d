/*
 * Its shared for_ instance is what zzmx passes among its this_ array entries.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzmp implements zzqp {
    public static final zzqp for_ = new zzmp();

    public zzmp() {
    }
}
