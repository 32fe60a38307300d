/*
 * Wraps the User Messaging Platform consent flow for ads. gatherConsent first refreshes the
 * consent information, then loads and shows the consent form only if one is required, and then
 * reports the form error, or null, to the listener. A failed refresh also reaches the listener, as
 * a FormError built from the request error. canRequestAds and isPrivacyOptionsRequired read the
 * stored consent state, which gatherConsent refreshes. showPrivacyOptionsForm lets the user reopen
 * their choices.
 */
package com.evlavia.internetaccess.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class GoogleMobileAdsConsentManager {
    public final ConsentInformation consentInformation;

    public static GoogleMobileAdsConsentManager create(Context context) {
        // The application context is passed so the manager does not keep the caller's activity.
        return new GoogleMobileAdsConsentManager(context.getApplicationContext());
    }

    public GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * The error argument is null when consent gathering finished without an error.
     */
    public interface OnConsentGatheringCompleteListener {
        void onConsentGatheringComplete(FormError error);
    }


    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }


    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void gatherConsent(
            Activity activity,
            OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {

        // Built with no options set.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation.requestConsentInfoUpdate(
                activity, params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity,
                            formError -> {
                                if (formError != null){
                                    formError.getMessage();
                                }

                                // The listener is optional; when it is null, the outcome is simply
                                // not reported.
                                if (onConsentGatheringCompleteListener != null) {
                                    onConsentGatheringCompleteListener.onConsentGatheringComplete(formError);
                                }
                            });
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    requestConsentError.getMessage();
                    // Notify the listener
                    if (onConsentGatheringCompleteListener != null) {
                        // The request error is copied into a FormError so that both failure paths
                        // reach the listener through the same callback.
                        onConsentGatheringCompleteListener.onConsentGatheringComplete(
                                new FormError(
                                        requestConsentError.getErrorCode(), requestConsentError.getMessage()
                                )
                        );
                    }
                });
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(
                activity,
                listener
        );
    }
}
