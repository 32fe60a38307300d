/*
 * Stand-in for Google Mobile Ads' RewardedAd (the ads SDK is not served here, and ads come from an
 * outside service that cannot be reached). Loading fails with "no fill", told to the callback on
 * the main thread after load returns, so no rewarded ad is made, shown or earned, unless a test
 * has granted one (grantRewardForTest): then the next load gives an ad whose show tells it shown,
 * earns that reward and is dismissed.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.Objects;

public abstract class RewardedAd {
    private static RewardItem granted;

    /** For tests only: the next rewarded ad loads, and showing it earns amount of type. */
    public static synchronized void grantRewardForTest(int amount, String type) {
        granted = new RewardItem() {
            public int getAmount() { return amount; }
            public String getType() { return type; }
        };
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        Objects.requireNonNull(loadCallback, "LoadCallback cannot be null.");
        RewardItem reward;
        synchronized (RewardedAd.class) {
            reward = granted;
            granted = null;
        }
        if (reward != null) {
            RewardedAd ad = new RewardedAd() {
                private FullScreenContentCallback callback;

                public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }

                public void show(Activity activity, OnUserEarnedRewardListener listener) {
                    if (callback != null) callback.onAdShowedFullScreenContent();
                    listener.onUserEarnedReward(reward);
                    if (callback != null) callback.onAdDismissedFullScreenContent();
                }
            };
            new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
            return;
        }
        LoadAdError noFill = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                MobileAds.ERROR_DOMAIN, null, null);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(noFill));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);
}
