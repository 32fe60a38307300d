/*
 * Stateless zzqp with one shared for_ instance, used as the last entry of zzge's object array.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzgd implements zzqp {
    public static final zzqp for_ = new zzgd();

    public zzgd() {
    }
}
