/*
 * Passes zzfy's shared instance to the zzqj constructor; the argument goes unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfw extends zzqj implements zzrr {
    public zzfw(zzfx unused) {
        super(zzfy.switch_());
    }
}
