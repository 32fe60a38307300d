/*
 * Builder that starts from zzmc's shared default instance and ignores its zzmd argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmb extends zzqj implements zzrr {
    public zzmb(zzmd unused) {
        super(zzmc.switch_());
    }
}
