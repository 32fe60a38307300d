package com.evlavia.internetaccess.ui;

/**
 * Split tunneling's delayed start of loading the installed apps (27), and the order confirmation's
 * toast that billing failed (23).
 */
public final class FailureRunnable implements Runnable {
    private final Object activity;
    private final int index;

    public FailureRunnable(SplitTunneling activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public FailureRunnable(OrderConfirmation activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 23) {
            OrderConfirmation.dispatchBillingFailure((OrderConfirmation) activity);
        } else {
            SplitTunneling.startAppLoading((SplitTunneling) activity);
        }
    }
}
