/*
 * Stand-in for Google Mobile Ads' RewardItem (the ads SDK is not served here): the reward a
 * rewarded ad gives: an amount of a type. Only a test grants one (RewardedAd.grantRewardForTest).
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
