/*
 * Builder for zzhi seeded with its shared default instance; parentSettings is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhh extends zzqj implements zzrr {
    public zzhh(zzhk parentSettings) {
        super(zzhi.switch_());
    }
}
