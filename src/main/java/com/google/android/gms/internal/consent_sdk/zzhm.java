/*
 * Builder for zzic seeded with its shared default instance; parentBundle is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhm extends zzqj implements zzrr {
    public zzhm(zzib parentBundle) {
        super(zzic.switch_());
    }
}
