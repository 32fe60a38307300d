/*
 * Its shared for_ instance appears in the this_ arrays of both zzmi and zzml.
 */
package com.google.android.gms.internal.consent_sdk;

final class zzmj implements zzqp {
    public static final zzqp for_ = new zzmj();

    public zzmj() {
    }
}
