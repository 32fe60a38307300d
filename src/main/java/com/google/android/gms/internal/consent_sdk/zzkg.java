/*
 * zzqj subclass started from zzkh's default instance; takes a zzkz argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkg extends zzqj implements zzrr {
    public zzkg(final zzkz parent) {
        super(zzkh.switch_());
    }
}
