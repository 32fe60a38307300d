/*
 * Passes zzfo's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfi extends zzqj implements zzrr {
    public zzfi(zzfn unused) {
        super(zzfo.switch_());
    }
}
