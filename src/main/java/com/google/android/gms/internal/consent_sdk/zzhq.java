/*
 * Builder for zzhw seeded with its shared default instance; parentBundle is unused.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhq extends zzqj implements zzrr {
    public zzhq(zzib parentBundle) {
        super(zzhw.switch_());
    }
}
