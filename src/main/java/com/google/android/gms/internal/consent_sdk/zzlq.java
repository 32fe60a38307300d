/*
 * Builder that starts from zzlx's shared default instance and ignores its zzly argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlq extends zzqj implements zzrr {
    public zzlq(zzly unused) {
        super(zzlx.switch_());
    }
}
