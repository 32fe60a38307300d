package com.evlavia.internetaccess.ui;

/**
 * Shows the store's price of the subscription on the order confirmation (index 17); or, on the
 * coupon screen, reports the coupon look-up's failures.
 */
public final class ErrorRunnable implements Runnable {
    private final int index;
    private final OrderConfirmation activity;
    private final String price;

    public ErrorRunnable(int index, OrderConfirmation activity, String price) {
        this.index = index;
        this.activity = activity;
        this.price = price;
    }

    private QueryCoupon.CouponQueryCallback couponCallback;

    /** The coupon look-up's failures: 0 the network, 1 an answer that could not be read. */
    public ErrorRunnable(QueryCoupon.CouponQueryCallback couponCallback, int index) {
        this(index, null, null);
        this.couponCallback = couponCallback;
    }

    @Override
    public void run() {
        if (couponCallback != null) {
            if (index == 0) QueryCoupon.CouponQueryCallback.reportNetworkFailure(couponCallback);
            else QueryCoupon.CouponQueryCallback.reportProcessingError(couponCallback);
            return;
        }
        OrderConfirmation.dispatchSubPrice(activity, price);
    }
}
