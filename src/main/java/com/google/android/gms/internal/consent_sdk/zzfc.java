/*
 * Passes zzff's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfc extends zzqj implements zzrr {
    public zzfc(zzfg unused) {
        super(zzff.switch_());
    }
}
