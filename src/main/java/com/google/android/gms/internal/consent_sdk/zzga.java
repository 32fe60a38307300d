/*
 * Passes zzgb's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzga extends zzqj implements zzrr {
    public zzga(zzgf unused) {
        super(zzgb.switch_());
    }
}
