/*
 * Ad listener that retries a failed load with growing delays and hides the ad container once three
 * retries have been scheduled.
 */
package com.evlavia.internetaccess.helpers;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import j1.o_2;

import java.util.concurrent.atomic.AtomicInteger;

import m0.b_2;
import m0.e;
import m0.g_2;
import m0.k_2;

class Helper$14 extends b_2 {
    final Helper owner;
    final LinearLayout adContainer;
    /**
     * Number of retries already scheduled; getAndIncrement reads the value and raises it in one
     * step.
     */
    final AtomicInteger retryCount;
    final Handler handler;
    final g_2 adView;

    public Helper$14(Helper owner, LinearLayout adContainer, AtomicInteger retryCount, Handler handler, g_2 adView) {
        this.owner = owner;
        this.adContainer = adContainer;
        this.retryCount = retryCount;
        this.handler = handler;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        }

    @Override
    public void onAdFailedToLoad(k_2 adError) {
            if (retryCount.get() < 3) { // Max 3 retries
                // The exponent is the count before the increment: counts 0, 1 and 2 give 3000,
                // 6000 and 12000 ms, and the fourth failure hides the container instead; Math.pow
                // returns a double, which is cast to long before the multiply.
                long delay = (long) Math.pow(2, retryCount.getAndIncrement()) * 3000;
                handler.postDelayed(() -> adView.a(new e(new o_2(6))), delay);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
}
