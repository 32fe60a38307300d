/*
 * Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the ads SDK is not served here):
 * told when the user has earned a rewarded ad's reward; only a test grants one (RewardedAd.grantRewardForTest).
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
