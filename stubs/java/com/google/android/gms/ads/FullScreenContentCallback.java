/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (the ads SDK is not served here): told
 * what happens to a full-screen ad that is shown. No ad ever loads here, so none is shown.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
