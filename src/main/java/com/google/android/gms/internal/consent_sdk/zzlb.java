/*
 * zzqj subclass started from zzlj's default instance; takes a zzli argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlb extends zzqj implements
 zzrr {
    public zzlb(final zzli parent) {
        super(zzlj.switch_());
    }
}
