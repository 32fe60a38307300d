/*
 * Stand-in for Play Billing's BillingClient (the Play Store's billing service is an outside payment
 * service and is not here). The store has no products and no purchases unless a test sets them with
 * the "For tests only" methods; a purchase flow answers USER_CANCELED unless a test set its result.
 * Answers are posted to the main thread, as the library does.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    /** The response codes of the billing calls. */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    /** The kinds of product. */
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<ProductDetails> products = new ArrayList<>();
    private static final Map<String, List<Purchase>> purchases = new HashMap<>();
    private static BillingResult purchaseResult;
    private static List<Purchase> purchaseResultPurchases;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Builder builder) {
        this.listener = builder.listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** For tests only: the products the store offers. */
    public static synchronized void setProductsForTest(List<ProductDetails> list) {
        products.clear();
        if (list != null) {
            products.addAll(list);
        }
    }

    /** For tests only: the purchases the user owns, of one product type. */
    public static synchronized void setPurchasesForTest(String productType, List<Purchase> list) {
        purchases.put(productType, list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    /**
     * For tests only: how the next purchase flows end. With OK the purchases are delivered to the
     * client's PurchasesUpdatedListener and owned from then on (as subscriptions).
     */
    public static synchronized void setPurchaseResultForTest(int responseCode, List<Purchase> list) {
        purchaseResult = BillingResult.newBuilder().setResponseCode(responseCode).build();
        purchaseResultPurchases = list;
    }

    /** For tests only: an empty store again, and purchase flows that are cancelled. */
    public static synchronized void resetForTest() {
        products.clear();
        purchases.clear();
        purchaseResult = null;
        purchaseResultPurchases = null;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
                for (ProductDetails details : products) {
                    if (details.getProductId().equals(wanted.getProductId())
                            && details.getProductType().equals(wanted.getProductType())) {
                        found.add(details);
                    }
                }
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        ArrayList<Purchase> owned;
        synchronized (BillingClient.class) {
            List<Purchase> list = purchases.get(params.getProductType());
            owned = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult answer;
        List<Purchase> bought;
        synchronized (BillingClient.class) {
            answer = purchaseResult != null ? purchaseResult : result(BillingResponseCode.USER_CANCELED);
            bought = purchaseResultPurchases;
            if (answer.getResponseCode() == BillingResponseCode.OK && bought != null) {
                List<Purchase> owned = purchases.get(ProductType.SUBS);
                if (owned == null) {
                    owned = new ArrayList<>();
                    purchases.put(ProductType.SUBS, owned);
                }
                owned.addAll(bought);
            }
        }
        if (answer.getResponseCode() == BillingResponseCode.OK && listener != null) {
            main.post(() -> listener.onPurchasesUpdated(answer, bought));
        }
        return answer;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (List<Purchase> list : purchases.values()) {
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                        purchase.acknowledge();
                        code = BillingResponseCode.OK;
                    }
                }
            }
        }
        BillingResult answer = result(code);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(this);
        }
    }
}
