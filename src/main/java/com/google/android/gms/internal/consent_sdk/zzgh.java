/*
 * Passes zzgj's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgh extends zzqj implements zzrr {
    public zzgh(zzgi unused) {
        super(zzgj.switch_());
    }
}
