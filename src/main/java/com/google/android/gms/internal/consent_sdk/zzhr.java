/*
 * Builder for zzhu seeded with its shared default instance; parentBundle is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhr extends zzqj implements zzrr {
    public zzhr(zzib parentBundle) {
        super(zzhu.switch_());
    }
}
