package com.evlavia.internetaccess.ui;

/**
 * Split tunneling's delayed start of loading the installed apps.
 */
public final class FailureRunnable implements Runnable {
    private final SplitTunneling activity;
    private final int index;

    public FailureRunnable(SplitTunneling activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        SplitTunneling.startAppLoading(activity);
    }
}
