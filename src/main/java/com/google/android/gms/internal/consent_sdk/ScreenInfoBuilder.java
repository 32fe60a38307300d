/*
 * Builder whose zzqj base is seeded with ScreenInfo's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class ScreenInfoBuilder extends zzqj implements zzrr {
    public ScreenInfoBuilder(ConsentParamsBuilder builder) {
        super(ScreenInfo.getDefaultInstance());
    }

}
