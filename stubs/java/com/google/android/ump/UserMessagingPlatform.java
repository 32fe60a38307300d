/*
 * Stand-in for the User Messaging Platform's entry point (Google's consent SDK is not served here,
 * and whether a user must give consent is decided by an outside service). Here consent is never
 * required: an update records NOT_REQUIRED (and no privacy options) in the app's preferences and
 * succeeds at once; there is no form to load or show, so loading one fails as the SDK fails when
 * no form can be built, and the "if required" flow ends at once without an error.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** The app's consent information; every instance reads and writes the same stored state. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(context.getApplicationContext());
    }

    /** Loads the consent form; with no form to build, the failure listener is told. */
    public static void loadConsentForm(Context context,
                                       OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener,
                                       OnConsentFormLoadFailureListener onConsentFormLoadFailureListener) {
        onMainThread(() -> onConsentFormLoadFailureListener.onConsentFormLoadFailure(
                new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built.")));
    }

    /** Shows the consent form when consent is required; it never is, so the listener is told at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        onMainThread(() -> onConsentFormDismissedListener.onConsentFormDismissed(null));
    }

    /** Shows the privacy options form; it is never required, which the listener is told. */
    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        onMainThread(() -> onConsentFormDismissedListener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    /** Runs the answer now on the main thread, or posts it there from another thread. */
    private static void onMainThread(Runnable answer) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    /** The consent state, kept in the app's preferences as the SDK keeps it across launches. */
    private static final class StoredConsentInformation implements ConsentInformation {
        private static final String PREFERENCES = "com.google.android.ump";
        private static final String CONSENT_STATUS = "consent_status";
        private static final String PRIVACY_OPTIONS = "privacy_options_requirement_status";

        private final SharedPreferences preferences;

        StoredConsentInformation(Context context) {
            preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                             OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            // The answer of the stand-in's consent service: no consent and no privacy options needed.
            preferences.edit()
                    .putInt(CONSENT_STATUS, ConsentStatus.NOT_REQUIRED)
                    .putString(PRIVACY_OPTIONS, PrivacyOptionsRequirementStatus.NOT_REQUIRED.name())
                    .apply();
            onMainThread(onConsentInfoUpdateSuccessListener::onConsentInfoUpdateSuccess);
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt(CONSENT_STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean isConsentFormAvailable() {
            // A form exists only where consent is required.
            return getConsentStatus() == ConsentStatus.REQUIRED;
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.valueOf(
                    preferences.getString(PRIVACY_OPTIONS, PrivacyOptionsRequirementStatus.UNKNOWN.name()));
        }
    }
}
