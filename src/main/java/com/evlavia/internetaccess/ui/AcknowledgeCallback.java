/*
 * Passes an acknowledge answer to OrderConfirmation.dispatchAcknowledged, together with the
 * activity and the purchase it was built with.
 */
package com.evlavia.internetaccess.ui;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Hands the answer to acknowledging a purchase back to the order confirmation (index 26).
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    private final int index;
    private final OrderConfirmation activity;
    private final Purchase purchase;

    public AcknowledgeCallback(int index, OrderConfirmation activity, Purchase purchase) {
        this.index = index;
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only the activity, the purchase and the result are passed on, not the index.
        OrderConfirmation.dispatchAcknowledged(activity, purchase, billingResult);
    }
}
