package com.evlavia.internetaccess.ui;

/**
 * The coupon claim's failures, on the main thread: 0 the network, 1 an answer that could not be
 * read.
 */
public final class ClaimErrorRunnable implements Runnable {
    private final QueryCoupon$2 claim;
    private final int index;

    public ClaimErrorRunnable(QueryCoupon$2 claim, int index) {
        this.claim = claim;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 0) {
            QueryCoupon$2.reportClaimNetworkFailure(claim);
        } else {
            QueryCoupon$2.reportClaimProcessingError(claim);
        }
    }
}
