/*
 * Task posted to the handler that ends a privacy options request with a code 3 error when the
 * consent information reports privacy options as NOT_REQUIRED.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzbl implements Runnable {

    public final ConsentForm.OnConsentFormDismissedListener final_;

    public zzbl(ConsentForm.OnConsentFormDismissedListener listener) {
        this.final_ = listener;
    }

    @Override
    public final void run() {
        FormError error = new zzg(3, "Privacy options form is not required.").for_();
        final_.onConsentFormDismissed(error);
    }
}
