/*
 * Stand-in for Google Mobile Ads' AdListener (the ads SDK is not served here): what a banner tells
 * about its ad. No ad is served here, so a banner only tells that its load failed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
