/*
 * Stateless zzqp with one shared for_ instance, which zzfv places in its object array.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzft implements zzqp {
    public static final zzqp for_ = new zzft();

    public zzft() {
    }
}
