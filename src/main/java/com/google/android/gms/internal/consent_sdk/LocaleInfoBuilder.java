/*
 * Builder whose zzqj base is seeded with LocaleInfo's shared default instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class LocaleInfoBuilder extends zzqj implements zzrr {
    public LocaleInfoBuilder(ConsentParamsBuilder builder) {
        super(LocaleInfo.getDefaultInstance());
    }

}
