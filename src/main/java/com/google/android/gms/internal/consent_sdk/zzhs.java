/*
 * Builder for zzht seeded with its shared default instance; parentBundle is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhs extends zzqj implements zzrr {
    public zzhs(zzib parentBundle) {
        super(zzht.switch_());
    }
}
