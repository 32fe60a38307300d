/*
 * Builder for zzhj seeded with its shared default instance; parentSettings is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhe extends zzqj implements zzrr {
    public zzhe(zzhk parentSettings) {
        super(zzhj.switch_());
    }
}
