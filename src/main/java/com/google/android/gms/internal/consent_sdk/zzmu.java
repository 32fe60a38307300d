/*
 * Its shared for_ instance is what zzmv passes among its this_ array entries.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzmu implements zzqp {
    public static final zzqp for_ = new zzmu();

    public zzmu() {
    }
}
