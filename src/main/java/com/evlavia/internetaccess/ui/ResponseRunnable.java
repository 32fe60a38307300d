/*
 * Carries one coupon answer as a Runnable. Each constructor fills one callback and leaves the
 * other null. run checks which callback is set and calls the matching static handler on
 * QueryCoupon's callback types, so the index argument plays no part in the choice.
 */
package com.evlavia.internetaccess.ui;

import org.json.JSONObject;

/**
 * Hands a coupon answer to the screen on the main thread: 0 the looked-up coupon, 1 the claim's
 * message.
 */
public final class ResponseRunnable implements Runnable {
    private final QueryCoupon.CouponQueryCallback lookUp;
    private final JSONObject coupon;
    private final QueryCoupon.CouponClaimCallback claim;
    private final String message;

    public ResponseRunnable(QueryCoupon.CouponQueryCallback lookUp, JSONObject coupon, int index) {
        this.lookUp = lookUp;
        this.coupon = coupon;
        this.claim = null;
        this.message = null;
    }

    public ResponseRunnable(QueryCoupon.CouponClaimCallback claim, String message, int index) {
        this.lookUp = null;
        this.coupon = null;
        this.claim = claim;
        this.message = message;
    }

    @Override
    public void run() {
        // Only a null lookUp selects the claim path; a lookup with a null coupon still goes to the
        // lookup handler.
        if (lookUp != null) {
            QueryCoupon.CouponQueryCallback.handleCouponResponse(lookUp, coupon);
        } else {
            QueryCoupon.CouponClaimCallback.showClaimResult(claim, message);
        }
    }
}
