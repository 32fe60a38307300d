/*
 * Passes zzfe's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfd extends zzqj implements zzrr {
    public zzfd(zzfg unused) {
        super(zzfe.switch_());
    }
}
