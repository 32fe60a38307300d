/*
 * Builder that starts from zzlo's shared default instance and ignores its zzln argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlk extends zzqj implements zzrr {
    public zzlk(zzln unused) {
        super(zzlo.switch_());
    }
}
