/*
 * Stateless zzqp with one shared for_ instance, placed third in zzgp's object array.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzgo implements zzqp {
    public static final zzqp for_ = new zzgo();

    public zzgo() {
    }
}
