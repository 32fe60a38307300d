/*
 * Passes zzfv's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfs extends zzqj implements zzrr {
    public zzfs(zzfu unused) {
        super(zzfv.switch_());
    }
}
