/*
 * Consent-info update-failure listener that calls new_(false) on its owner zzj, the same call zzh
 * makes on success.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class zzi implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final zzj for_;

    public zzi(zzj owner) {
        this.for_ = owner;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // formError is not read; only the fact that the update failed reaches the owner.
        this.for_.new_(false);
    }
}
