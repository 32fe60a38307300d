package com.evlavia.internetaccess.ui;

/**
 * Shows the store's price of the subscription on the order confirmation (index 17).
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

    @Override
    public void run() {
        OrderConfirmation.dispatchSubPrice(activity, price);
    }
}
