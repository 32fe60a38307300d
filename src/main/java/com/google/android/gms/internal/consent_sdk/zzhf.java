/*
 * Builder for zzhg seeded with its shared default instance; parentSettings is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhf extends zzqj implements zzrr {
    public zzhf(zzhk parentSettings) {
        super(zzhg.switch_());
    }
}
