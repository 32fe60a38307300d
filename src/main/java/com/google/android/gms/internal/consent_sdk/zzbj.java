/*
 * Task posted to the handler that tells the dismiss listener, with error code 1, that the form
 * can't be shown because there is no consent information.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzbj implements Runnable {

    public final ConsentForm.OnConsentFormDismissedListener final_;

    public zzbj(ConsentForm.OnConsentFormDismissedListener listener) {
        this.final_ = listener;
    }

    @Override
    public final void run() {
        FormError error = new zzg(1, "No consentInformation.").for_();
        final_.onConsentFormDismissed(error);
    }
}
