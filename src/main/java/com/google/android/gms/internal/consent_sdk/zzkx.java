/*
 * zzqj subclass started from zzky's default instance; zzky creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzkx extends zzqj implements
 zzrr {
    public zzkx(final zzkz parent) {
        super(zzky.switch_());
    }
}
