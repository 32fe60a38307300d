/*
 * Passes zzfm's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfj extends zzqj implements zzrr {
    public zzfj(zzfn unused) {
        super(zzfm.switch_());
    }
}
