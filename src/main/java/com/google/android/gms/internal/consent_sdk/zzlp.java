/*
 * Builder that starts from zzlz's shared default instance and ignores its zzly argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlp extends zzqj implements zzrr {
    public zzlp(zzly unused) {
        super(zzlz.switch_());
    }
}
