/*
 * Stand-in for Google Mobile Ads' AdLoadCallback (the ads SDK is not served here): told when a
 * full-screen ad has loaded or failed to load, on the main thread.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
