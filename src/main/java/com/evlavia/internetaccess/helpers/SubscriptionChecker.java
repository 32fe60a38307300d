/*
 * Checks whether the device holds a Google Play subscription and, if it does, reports the purchase
 * to a backend. checkSubscription opens a billing connection. On success, each step hands off to
 * the next through an asynchronous callback: queryPurchases, handlePurchaseResult,
 * processSubscriptionDetails, querySubscriptionDetails, then activateGooglePlayRenewal. Dates
 * worked out along the way are stored through Helper, and activateGooglePlayRenewal reads them
 * back to build its request, so the setters must run before that call. Failure branches log an
 * event and report false to the listener, while reaching the backend request reports true whatever
 * its outcome.
 */
package com.evlavia.internetaccess.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import billing.BillingConnectionListener;
import billing.BillingResponse;
import billing.PlayBillingClient;
import billing.PlayBillingClientImpl;
import billing.PricingPhaseInfo;
import billing.ProductInfo;
import billing.SubscriptionOffer;

import clientsetup.ClientSetupParams;

import com.android.billingclient.api.Purchase;
import com.evlavia.internetaccess.MainActivity;

import detailsquery.ProductDetailsQueryBuilder;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import listutil.ImmutableLists;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import productquery.ProductDetailsQuery;
import productquery.ProductSpecBuilder;

import purchasequery.PurchaseQuery;
import purchasequery.PurchaseQueryBuilder;

public class SubscriptionChecker {
    private static final String TAG = "SubscriptionChecker";
    private final Context context;
    private final Helper helper;
    private final ApiBuilder apiBuilder;
    /**
     * Every stored date uses this one pattern, in both the fields and Helper, so start and end
     * dates are text in the same form.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Assigned only in checkSubscription; queryPurchases and querySubscriptionDetails call through
     * it, so they depend on checkSubscription having run first.
     */
    private PlayBillingClient billingClient;

    private boolean isPremium = false;
    /**
     * Empty strings mean the value has not been worked out yet; the renewal date is written only
     * when a renewal is detected, so otherwise it keeps whatever it held before.
     */
    private String subscriptionStartDate = "";
    private String subscriptionEndDate = "";
    private boolean subscriptionRenewed = false;
    private String subscriptionRenewalDate = "";
    /**
     * Read at notification time rather than captured per call, so a second checkSubscription call
     * redirects any pending result of the first to the new listener.
     */
    private SubscriptionCheckListener listener;

    public interface SubscriptionCheckListener {
        void onSubscriptionCheckComplete(boolean isPremium);
    }

    public SubscriptionChecker(Context context) {
        this.context = context;
        this.helper = new Helper(context);
        this.apiBuilder = new ApiBuilder(context);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /**
     * Stores the listener and starts the billing connection; everything after that runs from the
     * connection callbacks.
     */
    public void checkSubscription(SubscriptionCheckListener listener) {
        this.listener = listener;
        Log.d(TAG, "Starting subscription check");
        ClientSetupParams setupParams = new ClientSetupParams(9);
        // Thrown before any connection is opened; the listener has already been stored but is
        // never called in this case.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Purchase updates are ignored; only existing purchases are queried
        PlayBillingClientImpl client = new PlayBillingClientImpl(setupParams, context, (billingResult, purchases) -> {
        });
        billingClient = client;
        client.startConnection(new BillingConnectionListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResponse billingResult) {
                // The code treats response code 0 as success; any other code ends the check with
                // false.
                if (billingResult.responseCode == 0) {
                    Log.d(TAG, "Billing client setup finished successfully");
                    queryPurchases();
                } else {
                    Log.e(TAG, "Billing setup error: " + billingResult.debugMessage);
                    // The double-brace initializer is needed because put throws the checked
                    // JSONException; if a put fails, the partly filled object is still logged.
                    logEvent("BILLING_SETUP_ERROR", new JSONObject() {{
                        try {
                            put("responseCode", billingResult.responseCode);
                            put("debugMessage", billingResult.debugMessage);
                        } catch (JSONException e) {
                            Log.e(TAG, "Error creating JSON object", e);
                        }
                    }});
                    notifyListener(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // No reconnect is attempted here; the check simply ends with false.
                Log.e(TAG, "Billing service disconnected");
                logEvent("BILLING_SERVICE_DISCONNECTED", null);
                notifyListener(false);
            }
        });
    }

    private void queryPurchases() {
        Log.d(TAG, "Querying purchases");
        PurchaseQueryBuilder queryBuilder = new PurchaseQueryBuilder(7);
        // Restricts the query to subscription purchases, so one-time products never reach
        // handlePurchaseResult.
        queryBuilder.productType = "subs";
        billingClient.queryPurchasesAsync(
                new PurchaseQuery(queryBuilder),
                this::handlePurchaseResult);
    }

    private void handlePurchaseResult(BillingResponse billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode == 0) {
            Log.d(TAG, "Purchase query successful. Number of purchases: " + purchases.size());
            // An empty list reports false. A non-empty list sets isPremium before the purchase
            // state is checked, so the field can be true even when processSubscriptionDetails
            // later reports false.
            if (!purchases.isEmpty()) {
                isPremium = true;
                Purchase latestPurchase = getMostRecentPurchase(purchases);
                processSubscriptionDetails(latestPurchase);
            } else {
                Log.i(TAG, "No active subscriptions found");
                logEvent("NO_ACTIVE_SUBSCRIPTIONS", null);
                notifyListener(false);
            }
        } else {
            Log.e(TAG, "Purchase query failed: " + billingResult.debugMessage);
            logEvent("PURCHASE_QUERY_FAILED", new JSONObject() {{
                try {
                    put("responseCode", billingResult.responseCode);
                    put("debugMessage", billingResult.debugMessage);
                } catch (JSONException e) {
                    Log.e(TAG, "Error creating JSON object", e);
                }
            }});
            notifyListener(false);
        }
    }

    /**
     * Picks the purchase with the largest purchaseTime. optLong yields 0 when the key is missing,
     * so such purchases rank lowest. On ties, Stream.max keeps the earlier element: times 100,
     * 300, 300 give the second entry. orElse evaluates get(0) eagerly, so the caller's non-empty
     * check is what keeps this from throwing.
     */
    private Purchase getMostRecentPurchase(List<Purchase> purchases) {
        return purchases.stream()
                .max((p1, p2) -> Long.compare(p1.c.optLong("purchaseTime"), p2.c.optLong("purchaseTime")))
                .orElse(purchases.get(0));
    }

    private void processSubscriptionDetails(Purchase purchase) {
        long purchaseTime = purchase.c.optLong("purchaseTime");
        String orderId = purchase.getOrderId();

        // The start date is the purchase time formatted with dateFormat and saved to Helper right
        // away, so activateGooglePlayRenewal can read it back later.
        subscriptionStartDate = dateFormat.format(new Date(purchaseTime));
        helper.setPremiumBuyTime(subscriptionStartDate);
        // An order ID containing ".." is taken as a renewal. The renewal date then equals the
        // start date, because both come from the same purchaseTime.
        subscriptionRenewed = orderId != null && orderId.contains("..");
        if (subscriptionRenewed) {
            subscriptionRenewalDate = dateFormat.format(new Date(purchaseTime));
        }

        Log.d(TAG, "Processing subscription details: Start Date: " + subscriptionStartDate +
                ", Renewed: " + subscriptionRenewed + ", Renewal Date: " + subscriptionRenewalDate);

        // 1 is the PURCHASED state
        if (purchase.getPurchaseState() == 1) {
            // Only this state goes on to the product details query; any other state logs the state
            // with the order ID and reports false.
            querySubscriptionDetails(purchase);
        } else {
            Log.w(TAG, "Purchase state is not PURCHASED: " + purchase.getPurchaseState());
            logEvent("INVALID_PURCHASE_STATE", new JSONObject() {{
                try {
                    put("purchaseState", purchase.getPurchaseState());
                    put("orderId", purchase.getOrderId());
                } catch (JSONException e) {
                    Log.e(TAG, "Error creating JSON object", e);
                }
            }});
            notifyListener(false);
        }
    }

    /**
     * Collects product IDs from a "productIds" array, or else from a single "productId" key. If
     * there are several, only the first is queried: ["a", "b"] queries "a".
     */
    private void querySubscriptionDetails(Purchase purchase) {
        List<String> skus = new ArrayList<>();
        JSONObject json = purchase.c;
        if (json.has("productIds")) {
            JSONArray productIds = json.optJSONArray("productIds");
            if (productIds != null) {
                for (int i = 0; i < productIds.length(); i++) {
                    skus.add(productIds.optString(i));
                }
            }
        } else if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }

        if (!skus.isEmpty()) {
            String sku = skus.get(0);
            ProductDetailsQueryBuilder queryBuilder = new ProductDetailsQueryBuilder();
            ProductSpecBuilder productBuilder = new ProductSpecBuilder();
            productBuilder.productId = sku;
            productBuilder.productType = "subs";
            queryBuilder.setProductList(ImmutableLists.of(productBuilder.build()));
            ProductDetailsQuery queryProductDetailsParams = new ProductDetailsQuery(queryBuilder);

            // The callback finishes the chain: it derives the end date from the product's billing
            // period and then calls the backend.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
                if (billingResult.responseCode == 0 && productDetailsList != null) {
                    for (ProductInfo productDetails : productDetailsList) {
                        if (productDetails.productId.equals(sku)) {
                            // Only the first offer and its first pricing phase are consulted, so
                            // the end date rests on that phase's billing period alone.
                            SubscriptionOffer subscriptionOfferDetails = productDetails.subscriptionOffers.get(0);
                            PricingPhaseInfo pricingPhase = subscriptionOfferDetails.pricingPhases.phaseList.get(0);
                            String billingPeriod = pricingPhase.billingPeriod;
                            long periodMillis = getSubscriptionPeriodInMillis(billingPeriod);
                            // End date = purchase time + period. For example, purchaseTime
                            // 1,000,000 ms with "P1W" gives 1,000,000 + 604,800,000 = 605,800,000
                            // ms. A period of 0 makes the end date equal the start date.
                            long endDateMillis = purchase.c.optLong("purchaseTime") + periodMillis;

                            subscriptionEndDate = dateFormat.format(new Date(endDateMillis));
                            // These must be stored before activateGooglePlayRenewal, which reads
                            // the end time and payment method back from Helper for its request.
                            helper.setPremiumEndTime(subscriptionEndDate);
                            helper.setPaymentMethod("GooglePlay");

                            Log.d(TAG, "Subscription details: End Date: " + subscriptionEndDate);
                            logEvent("SUBSCRIPTION_DETAILS_UPDATED", new JSONObject() {{
                                try {
                                    put("sku", sku);
                                    put("endDate", subscriptionEndDate);
                                } catch (JSONException e) {
                                    Log.e(TAG, "Error creating JSON object", e);
                                }
                            }});
                            activateGooglePlayRenewal();
                            // Leaves the callback after the first matching product, so any further
                            // entries in the list are ignored.
                            return;
                        }
                    }
                } else {
                    Log.e(TAG, "Failed to query product details: " + billingResult.debugMessage);
                    logEvent("PRODUCT_DETAILS_QUERY_FAILED", new JSONObject() {{
                        try {
                            put("responseCode", billingResult.responseCode);
                            put("debugMessage", billingResult.debugMessage);
                        } catch (JSONException e) {
                            Log.e(TAG, "Error creating JSON object", e);
                        }
                    }});
                    notifyListener(false);
                }
            });
        } else {
            Log.w(TAG, "No SKUs found for the purchase");
            logEvent("NO_SKUS_FOUND", null);
            notifyListener(false);
        }
    }

    /**
     * Parses an ISO 8601 duration with a single unit: the last character is the unit and the
     * digits between "P" and that character are the count. For example, "P3M" gives unit 'M' and
     * count 3, which is 90 days or 7,776,000,000 ms. A month counts as 30 days and a year as 365.
     */
    private long getSubscriptionPeriodInMillis(String billingPeriod) {
        if (billingPeriod.startsWith("P")) {
            char units = billingPeriod.charAt(billingPeriod.length() - 1);
            int value = Integer.parseInt(billingPeriod.substring(1, billingPeriod.length() - 1));

            switch (units) {
                case 'D':
                    return TimeUnit.DAYS.toMillis(value);
                case 'W':
                    // The 7L literal makes the multiplication long, so a large count cannot
                    // overflow int before the conversion.
                    return TimeUnit.DAYS.toMillis(value * 7L);
                case 'M':
                    return TimeUnit.DAYS.toMillis(value * 30L); // Approximation
                case 'Y':
                    return TimeUnit.DAYS.toMillis(value * 365L); // Approximation
                default:
                    Log.w(TAG, "Unknown subscription period unit: " + units);
                    logEvent("UNKNOWN_SUBSCRIPTION_PERIOD", new JSONObject() {{
                        try {
                            put("subscriptionPeriod", billingPeriod);
                        } catch (JSONException e) {
                            Log.e(TAG, "Error creating JSON object", e);
                        }
                    }});
                    // Returning 0 rather than throwing keeps the chain going, with an end date
                    // equal to the purchase time.
                    return 0;
            }
        } else {
            Log.w(TAG, "Invalid subscription period format: " + billingPeriod);
            logEvent("INVALID_SUBSCRIPTION_PERIOD", new JSONObject() {{
                try {
                    put("subscriptionPeriod", billingPeriod);
                } catch (JSONException e) {
                    Log.e(TAG, "Error creating JSON object", e);
                }
            }});
            // Any period not starting with "P" also yields 0, after logging the rejected text.
            return 0;
        }
    }

    private void activateGooglePlayRenewal() {
        // The request carries the device ID plus the payment method, buy time and end time stored
        // in Helper earlier in the chain.
        apiBuilder.getApiClient().newCall(apiBuilder.activateGooglePlayRenewal(helper.getDeviceId(), helper.getPaymentMethod(), helper.getPremiumBuyTime(), helper.getPremiumEndTime()))
                .enqueue(new HttpCallback() {
                    @Override
                    public void onFailure(@NonNull HttpCall call, @NonNull IOException e) {
                        Log.e(TAG, "Failed to activate Google Play renewal", e);
                        logEvent("GOOGLE_PLAY_RENEWAL_ACTIVATION_FAILED", new JSONObject() {{
                            try {
                                put("error", e.getMessage());
                            } catch (JSONException ex) {
                                Log.e(TAG, "Error creating JSON object", ex);
                            }
                        }});
                        // A network failure still reports true, because by this point a purchase
                        // in the PURCHASED state has already been found.
                        notifyListener(true);
                    }

                    @Override
                    public void onResponse(@NonNull HttpCall call, @NonNull HttpResponse response) {
                        if (response.isSuccessful()) {
                            Log.d(TAG, "Google Play renewal activated successfully");
                            logEvent("GOOGLE_PLAY_RENEWAL_ACTIVATION_SUCCESS", null);
                            // On a successful response, MainActivity is started. When the context
                            // is an Activity, a toast is shown and the current activity is
                            // finished.
                            context.startActivity(new Intent(context, MainActivity.class));
                            if (context instanceof Activity) {
                                ((Activity) context).runOnUiThread(() -> {
                                    Toast.makeText(context, helper.getTranslatedText("premium_activated", "Activated Premium, Restarting!"), Toast.LENGTH_SHORT).show();
                                });
                                ((Activity) context).finish();
                            }
                        } else {
                            Log.w(TAG, "Google Play renewal activation failed with response code: " + response.code);
                            logEvent("GOOGLE_PLAY_RENEWAL_ACTIVATION_FAILED", new JSONObject() {{
                                try {
                                    put("responseCode", response.code);
                                } catch (JSONException e) {
                                    Log.e(TAG, "Error creating JSON object", e);
                                }
                            }});
                        }
                        // Reached for both successful and unsuccessful HTTP responses, so the
                        // listener gets true in either case.
                        notifyListener(true);
                    }
                });
    }

    private void notifyListener(boolean isPremium) {
        // With no listener stored, the result is silently dropped.
        if (listener != null) {
            listener.onSubscriptionCheckComplete(isPremium);
        }
    }

    private void logEvent(String eventName, JSONObject data) {
        // Events go only to the Android log at info level, and a null payload prints as the text
        // "null".
        Log.i(TAG, "Event: " + eventName + ", Data: " + (data != null ? data.toString() : "null"));
    }

}
