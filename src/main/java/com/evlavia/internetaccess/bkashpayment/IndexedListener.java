/*
 * Hands every window-insets pass on a view to BkashPaymentMethod.applyWindowInsets and returns
 * whatever insets it gives back.
 */
package com.evlavia.internetaccess.bkashpayment;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the bKash payment page's root by the system bars (index 8).
 */
public final class IndexedListener implements OnApplyWindowInsetsListener {
    private final int index;

    public IndexedListener(int index) {
        this.index = index;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return BkashPaymentMethod.applyWindowInsets(view, insets);
    }
}
