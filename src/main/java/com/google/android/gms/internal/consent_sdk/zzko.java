/*
 * zzqj subclass started from zzkq's default instance; zzkq creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzko extends zzqj implements zzrr {
    public zzko(final zzkz parent) {
        super(zzkq.switch_());
    }
}
