/*
 * zzqj subclass started from zzlf's default instance; zzlf creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzld extends zzqj implements zzrr {
    public zzld(final zzli parent) {
        super(zzlf.switch_());
    }
}
