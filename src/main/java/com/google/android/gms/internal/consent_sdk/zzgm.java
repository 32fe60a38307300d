/*
 * Passes zzgp's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgm extends zzqj implements zzrr {
    public zzgm(zzgq unused) {
        super(zzgp.switch_());
    }
}
