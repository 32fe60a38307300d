/*
 * Builder for zzhl seeded with its shared default instance; parentSettings is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhd extends zzqj implements zzrr {
    public zzhd(zzhk parentSettings) {
        super(zzhl.switch_());
    }
}
