/*
 * Passes zzge's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgc extends zzqj implements zzrr {
    public zzgc(zzgf unused) {
        super(zzge.switch_());
    }
}
