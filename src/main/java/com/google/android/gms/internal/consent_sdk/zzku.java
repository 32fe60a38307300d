/*
 * zzqj subclass started from zzkw's default instance; zzkw creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzku extends zzqj implements
 zzrr {
    public zzku(final zzkz parent) {
        super(zzkw.switch_());
    }
}
