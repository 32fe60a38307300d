package com.evlavia.internetaccess.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.evlavia.internetaccess.viewmodels.GlobalViewModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The S line's banner and rewarded ads, with the unit ids and switches of the dashboard answer
 * (GlobalViewModel). Premium users get no ads.
 */
public class AdManager {
    public interface BannerAdCallback {
        void onAdLoaded();
        void onAdFailed(String error);
        void onAdClicked();
        void onAdClosed();
        void onAdOpened();
    }

    public interface RewardedAdCallback {
        void onAdDismissed();
        void onUserEarnedReward2(int amount, String type);
        void onAdFailed(String error);
    }

    private final Context context;
    private final GlobalViewModel viewModel;
    private AdView bannerView;
    private RewardedAd rewardedAd;
    private boolean loadingRewarded;

    public AdManager(Context context, GlobalViewModel viewModel) {
        this.context = context.getApplicationContext();
        this.viewModel = viewModel;
    }

    private boolean premium() {
        return Boolean.TRUE.equals(viewModel.getIsPremium().getValue());
    }

    public void showBanner(Activity activity, FrameLayout container, BannerAdCallback callback) {
        if (premium()) {
            callback.onAdFailed("Premium user");
            return;
        }
        destroyBanner();
        bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(viewModel.getBannerAdId());
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onAdFailed(error.getMessage());
            }
        });
        container.removeAllViews();
        container.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    public void destroyBanner() {
        bannerView = null;
    }

    public void loadRewardedAd() {
        if (loadingRewarded || rewardedAd != null || premium() || !viewModel.isRewardedOn()) return;
        loadingRewarded = true;
        RewardedAd.load(context, viewModel.getRewardedAdId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loadingRewarded = false;
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadingRewarded = false;
            }
        });
    }

    /** Shows a loaded rewarded ad; false (and a load is started) when none is ready. */
    public boolean showRewardedAd(Activity activity, RewardedAdCallback callback) {
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            loadRewardedAd();
            return false;
        }
        rewardedAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdDismissed();
                loadRewardedAd();
            }
        });
        ad.show(activity, reward -> callback.onUserEarnedReward2(reward.getAmount(), reward.getType()));
        return true;
    }

    /** Starts loading the rewarded ad once the dashboard's ad settings are known. */
    public void syncFromViewModel() {
        loadRewardedAd();
    }
}
