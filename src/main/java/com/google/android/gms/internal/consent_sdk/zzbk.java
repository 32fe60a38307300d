/*
 * Task posted to the handler that fails a privacy options request with code 3 when no valid
 * response has arrived; zzbq posts it before calling consentInformation.for_.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzbk implements Runnable {

    public final ConsentForm.OnConsentFormDismissedListener final_;

    public zzbk(ConsentForm.OnConsentFormDismissedListener listener) {
        this.final_ = listener;
    }

    @Override
    public final void run() {
        FormError error = new zzg(3, "No valid response received yet.").for_();
        final_.onConsentFormDismissed(error);
    }
}
