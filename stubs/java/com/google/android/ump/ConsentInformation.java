/*
 * Stand-in for the User Messaging Platform's ConsentInformation (Google's consent SDK is not
 * served here; deciding whether consent is needed is an outside service). Get it from
 * UserMessagingPlatform.getConsentInformation; there an update always finds that consent is not
 * required.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** Asks whether consent is needed; one of the two listeners is told, on the main thread. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                  OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    /** One of ConsentStatus, as the last update left it (UNKNOWN before any). */
    int getConsentStatus();

    boolean isConsentFormAvailable();

    /** True when consent was obtained or is not required. */
    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    /** The values of getConsentStatus. */
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
