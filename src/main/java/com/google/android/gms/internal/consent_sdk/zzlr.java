/*
 * Builder that starts from zzlu's shared default instance and ignores its zzly argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlr extends zzqj implements zzrr {
    public zzlr(zzly unused) {
        super(zzlu.switch_());
    }
}
