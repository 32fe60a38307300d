/*
 * zzqj subclass started from zzkj's default instance; zzkj creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzki extends zzqj implements zzrr {
    public zzki(final zzkz parent) {
        super(zzkj.switch_());
    }
}
