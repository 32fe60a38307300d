/*
 * Builder for zzhp seeded with its shared default instance; parentBundle is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzho extends zzqj implements zzrr {
    public zzho(zzib parentBundle) {
        super(zzhp.switch_());
    }
}
