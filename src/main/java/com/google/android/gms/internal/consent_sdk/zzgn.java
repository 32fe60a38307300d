/*
 * Stateless zzqp with one shared for_ instance, placed last in zzgp's object array.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzgn implements zzqp {
    public static final zzqp for_ = new zzgn();

    public zzgn() {
    }
}
