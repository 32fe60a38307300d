/*
 * Builder for zzhx seeded with its shared default instance; parentBundle is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhn extends zzqj implements zzrr {
    public zzhn(zzib parentBundle) {
        super(zzhx.switch_());
    }
}
