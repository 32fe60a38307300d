/*
 * Builder that starts from zznb's shared default instance and ignores its zzna argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmy extends zzqj implements zzrr {
    public zzmy(zzna unused) {
        super(zznb.switch_());
    }
}
