/*
 * Load-success listener that shows the loaded form on the saved activity at once, passing on the
 * saved dismiss listener, so loading and showing chain into one request.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbo implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final Activity for_;
    public final ConsentForm.OnConsentFormDismissedListener new_;

    public zzbo(Activity activity, ConsentForm.OnConsentFormDismissedListener dismissListener) {
        this.for_ = activity;
        this.new_ = dismissListener;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        form.show(for_, new_);
    }
}
