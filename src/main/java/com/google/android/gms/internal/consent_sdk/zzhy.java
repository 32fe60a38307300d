/*
 * Builder for zzia seeded with its shared default instance; parentBundle is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhy extends zzqj implements zzrr {
    public zzhy(zzib parentBundle) {
        super(zzia.switch_());
    }
}
