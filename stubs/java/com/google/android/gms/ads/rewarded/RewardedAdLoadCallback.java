/*
 * Stand-in for Google Mobile Ads' RewardedAdLoadCallback (the ads SDK is not served here): told
 * whether a rewarded ad loaded; here it never does.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
