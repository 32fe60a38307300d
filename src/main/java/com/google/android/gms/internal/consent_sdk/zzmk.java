/*
 * Builder that starts from zzml's shared default instance and ignores its zzmw argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmk extends zzqj implements zzrr {
    public zzmk(zzmw unused) {
        super(zzml.switch_());
    }
}
