/*
 * Task posted to the handler when no preloaded form is ready; zzbq posts it when its form slot is
 * empty, and it reports a code 3 error asking the caller to try again later.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzbm implements Runnable {

    public final ConsentForm.OnConsentFormDismissedListener final_;

    public zzbm(ConsentForm.OnConsentFormDismissedListener listener) {
        this.final_ = listener;
    }

    @Override
    public final void run() {
        FormError error = new zzg(3, "Privacy options form is being loading. Please try again later.").for_();
        final_.onConsentFormDismissed(error);
    }
}
