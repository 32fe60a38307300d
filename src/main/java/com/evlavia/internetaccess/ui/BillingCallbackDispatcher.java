/*
 * Forwards Play Billing answers to OrderConfirmation's static dispatch methods, passing the
 * activity along. Owned-purchase answers always go to dispatchRestoredPurchases. Product details
 * go to dispatchProductDetailsResult when the index is 1, and to dispatchAddProductDetails for any
 * other index.
 */
package com.evlavia.internetaccess.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The order confirmation's billing answers: 0 the owned purchases (restored), 1 the product's
 * details once billing is set up (they show its price), 2 the product's details asked for at once.
 */
public final class BillingCallbackDispatcher implements ProductDetailsResponseListener, PurchasesResponseListener {
    private final OrderConfirmation activity;
    private final int index;

    public BillingCallbackDispatcher(OrderConfirmation activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // The index is not consulted for purchase answers.
        OrderConfirmation.dispatchRestoredPurchases(activity, billingResult, purchases);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The list is copied into an ArrayList for the dispatch methods, and a null list stays
        // null.
        ArrayList<ProductDetails> list = productDetailsList == null ? null : new ArrayList<>(productDetailsList);
        if (index == 1) {
            OrderConfirmation.dispatchProductDetailsResult(activity, billingResult, list);
        } else {
            OrderConfirmation.dispatchAddProductDetails(activity, billingResult, list);
        }
    }
}
