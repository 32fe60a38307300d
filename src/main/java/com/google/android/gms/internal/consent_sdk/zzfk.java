/*
 * Passes zzfl's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfk extends zzqj implements zzrr {
    public zzfk(zzfn unused) {
        super(zzfl.switch_());
    }
}
