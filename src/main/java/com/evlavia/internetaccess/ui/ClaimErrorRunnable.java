package com.evlavia.internetaccess.ui;

/**
 * The coupon claim's failures, on the main thread: 0 the network, 1 an answer that could not be
 * read.
 */
public final class ClaimErrorRunnable implements Runnable {
    private final QueryCoupon.CouponClaimCallback claim;
    private final int index;

    public ClaimErrorRunnable(QueryCoupon.CouponClaimCallback claim, int index) {
        this.claim = claim;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 0) {
            QueryCoupon.CouponClaimCallback.reportClaimNetworkFailure(claim);
        } else {
            QueryCoupon.CouponClaimCallback.reportClaimProcessingError(claim);
        }
    }
}
