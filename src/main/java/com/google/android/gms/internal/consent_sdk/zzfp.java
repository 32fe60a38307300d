/*
 * Passes zzfr's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfp extends zzqj implements zzrr {
    public zzfp(zzfq unused) {
        super(zzfr.switch_());
    }
}
