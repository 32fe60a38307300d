/*
 * zzqj subclass started from zzkm's default instance; zzkm creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkl extends zzqj implements zzrr {
    public zzkl(final zzkz parent) {
        super(zzkm.switch_());
    }
}
