/*
 * Stand-in for the User Messaging Platform's ConsentForm (Google's consent SDK is not served
 * here). The stand-in never has a form to give, since consent is not required.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        /** The form was closed; formError is null when it closed without an error. */
        void onConsentFormDismissed(FormError formError);
    }
}
