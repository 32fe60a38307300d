/*
 * Passes zzgg's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfz extends zzqj implements zzrr {
    public zzfz(zzgf unused) {
        super(zzgg.switch_());
    }
}
