/*
 * Builder that starts from zzlw's shared default instance and ignores its zzly argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlv extends zzqj implements zzrr {
    public zzlv(zzly unused) {
        super(zzlw.switch_());
    }
}
