/*
 * Passes zzgr's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgk extends zzqj implements zzrr {
    public zzgk(zzgq unused) {
        super(zzgr.switch_());
    }
}
