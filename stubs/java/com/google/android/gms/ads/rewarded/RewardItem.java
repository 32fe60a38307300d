/*
 * Stand-in for Google Mobile Ads' RewardItem (the ads SDK is not served here): the reward a
 * rewarded ad gives. No rewarded ad ever loads here, so none is given, and the callers read
 * nothing from it.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
