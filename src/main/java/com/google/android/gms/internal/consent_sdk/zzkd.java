/*
 * zzqj subclass started from zzke's default instance; zzke creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkd extends zzqj implements
 zzrr {
    public zzkd(final zzkz parent) {
        super(zzke.switch_());
    }
}
