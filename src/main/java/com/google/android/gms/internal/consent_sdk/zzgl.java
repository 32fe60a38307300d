/*
 * Stateless zzqp with one shared for_ instance, placed third in zzgr's object array.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzgl implements zzqp {
    public static final zzqp for_ = new zzgl();

    public zzgl() {
    }
}
