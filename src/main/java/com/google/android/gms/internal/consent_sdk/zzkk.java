/*
 * zzqj subclass started from zzkr's default instance; zzkr creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkk extends zzqj implements zzrr {
    public zzkk(final zzkz parent) {
        super(zzkr.switch_());
    }
}
