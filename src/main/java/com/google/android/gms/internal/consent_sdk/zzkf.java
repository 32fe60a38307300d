/*
 * zzqj subclass started from zzla's default instance; takes a zzkz argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkf extends zzqj implements zzrr {
    public zzkf(final zzkz parent) {
        super(zzla.switch_());
    }
}
