/*
 * Builder that starts from zzlm's shared default instance and ignores its zzln argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzll extends zzqj implements zzrr {
    public zzll(zzln unused) {
        super(zzlm.switch_());
    }
}
