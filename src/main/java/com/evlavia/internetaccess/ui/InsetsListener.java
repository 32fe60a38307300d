package com.evlavia.internetaccess.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root by the system bars, through its screen's own helper: 4 is the server
 * locations, 6 split tunneling, 20 the order confirmation.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    private final int index;

    public InsetsListener(int index) {
        this.index = index;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (index) {
            case 4:
                return ServerLocations.applySystemBarInsets(view, insets);
            case 20:
                return OrderConfirmation.dispatchInsets(view, insets);
            default:
                return SplitTunneling.applySystemBarInsets(view, insets);
        }
    }
}
