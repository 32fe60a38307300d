/*
 * Consent-info update-success listener that forwards the event to its owner zzj by calling
 * new_(false).
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public final class zzh implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final zzj for_;

    public zzh(zzj owner) {
        this.for_ = owner;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Passes false, the same argument that zzi passes on failure.
        this.for_.new_(false);
    }
}
