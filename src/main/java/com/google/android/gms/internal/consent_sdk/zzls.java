/*
 * Builder that starts from zzlt's shared default instance and ignores its zzly argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzls extends zzqj implements zzrr {
    public zzls(zzly unused) {
        super(zzlt.switch_());
    }
}
