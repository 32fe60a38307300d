/*
 * zzqj subclass started from zzkt's default instance; zzkt creates it with null.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzks extends zzqj implements zzrr {
    public zzks(final zzkz parent) {
        super(zzkt.switch_());
    }
}
