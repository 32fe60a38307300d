/*
 * Bundles the caller's success and failure listeners so a form can keep both in one
 * AtomicReference and report exactly one outcome.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

final class zzbc implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final UserMessagingPlatform.OnConsentFormLoadSuccessListener for_;
    public final UserMessagingPlatform.OnConsentFormLoadFailureListener new_;

    /**
     * The form clears its reference to this object before calling either method, which limits
     * delivery to a single call.
     */
    public zzbc(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener, UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener, zzbd options) {
        this.for_ = successListener;
        this.new_ = failureListener;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        new_.onConsentFormLoadFailure(error);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        for_.onConsentFormLoadSuccess(form);
    }
}
