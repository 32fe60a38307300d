/*
 * Asks Google Play Billing whether the user holds a subscription and reports the answer through a
 * listener. checkSubscription stores the listener, builds a BillingClient and starts a connection.
 * On successful setup, queryPurchases fetches subscription purchases, handlePurchaseResult picks
 * the latest one, and processSubscriptionDetails turns it into a token, start time, end time and
 * order id. A disconnect, setup error, query error, empty result or non-purchased state each call
 * notifyListener with false and nulls.
 */
package com.evlavia.internetaccess.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SubscriptionChecker
{
    private static final String TAG = "SubscriptionChecker";

    private final Context context;
    private final Helper helper;
    private BillingClient billingClient;
    private SubscriptionCheckListener listener;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public SubscriptionChecker(Context context)
    {
        this.context = context;
        this.helper = new Helper(context);
    }

    /**
     * The end date is not read from Play; it is the purchase time plus a fixed period. For
     * example, 1,700,000,000,000 + 2,592,000,000 gives 1,702,592,000,000 ms.
     */
    private long calculateSubscriptionEndDate(Purchase purchase)
    {
        long purchaseTime = purchase.getPurchaseTime();
        return purchaseTime + getSubscriptionPeriodInMillis(purchase);
    }

    public static void onBillingQueryResult(BillingResult result, List list)
    {}

    private Purchase getMostRecentPurchase(List<Purchase> purchases)
    {
        // Picks the purchase with the largest purchase time. The orElse argument is evaluated
        // before max runs, so the list must not be empty; handlePurchaseResult checks this first.
        return purchases.stream().max((purchase1, purchase2) -> {
            long time1 = purchase1.getPurchaseTime();
            long time2 = purchase2.getPurchaseTime();
            return Long.compare(time1, time2);
        }).orElse(purchases.get(0));
    }

    private long getSubscriptionPeriodInMillis(Purchase purchase)
    {
        // 30 × 86,400,000 = 2,592,000,000 ms, whatever the purchased plan is.
        long periodMillis = TimeUnit.DAYS.toMillis(30);
        return periodMillis;
    }

    private void handlePurchaseResult(BillingResult billingResult, List<Purchase> purchases)
    {
        // Any non-OK response code is reported the same way as having no subscription.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            int purchaseCount = purchases.size();
            if (!purchases.isEmpty())
            {
                Purchase mostRecentPurchase = getMostRecentPurchase(purchases);
                processSubscriptionDetails(mostRecentPurchase);
            } else
            {
                notifyListener(false, null, null, null, null);
            }
        } else
        {
            notifyListener(false, null, null, null, null);
        }
    }

    private void notifyListener(boolean subscribed, String subToken, String startDate, String endDate, String orderId)
    {
        // With no listener set, results are dropped silently.
        if (listener != null)
        {
            listener.onSubscriptionCheckComplete(subscribed, subToken, startDate, endDate, orderId);
        }
    }

    private void processSubscriptionDetails(Purchase purchase)
    {
        long startTime = purchase.getPurchaseTime();
        String subToken = purchase.getPurchaseToken();
        long endTime = calculateSubscriptionEndDate(purchase);

        // Locale.US keeps the digits ASCII. Z appends the zone offset of the device's default time
        // zone, for example +0000, and the times are rendered in that zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        String formattedStartDate = dateFormat.format(new Date(startTime));
        String formattedEndDate = dateFormat.format(new Date(endTime));

        // Only a PURCHASED state counts. Any other state reports not subscribed and discards the
        // dates computed above.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
        {
            String orderId = purchase.getOrderId();
            // An empty or null order id is reported as null.
            notifyListener(true, subToken, formattedStartDate, formattedEndDate, TextUtils.isEmpty(orderId) ? null : orderId);
        } else
        {
            purchase.getPurchaseState();
            notifyListener(false, null, null, null, null);
        }
    }

    private void queryPurchases()
    {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        billingClient.queryPurchasesAsync(params, this::handlePurchaseResult);
    }

    public void checkSubscription(SubscriptionCheckListener listener)
    {
        this.listener = listener;
        // Each call builds a new client and replaces the stored listener, so results go to the
        // most recently supplied listener. The purchases-updated callback has an empty body, so
        // such updates are ignored.
        billingClient = BillingClient.newBuilder(context).setListener(SubscriptionChecker::onBillingQueryResult).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();

        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingServiceDisconnected()
            {
                // A lost connection is reported as not subscribed, and no reconnect is attempted
                // here.
                notifyListener(false, null, null, null, null);
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult)
            {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    queryPurchases();
                } else
                {
                    notifyListener(false, null, null, null, null);
                }
            }
        });
    }

    /**
     * Receives the outcome. When isSubscribed is false, all other arguments are null; otherwise
     * the times are the formatted strings built in processSubscriptionDetails.
     */
    public interface SubscriptionCheckListener
    {
        void onSubscriptionCheckComplete(boolean isSubscribed, String token, String startTime, String endTime, String iosOrderID);
    }
}
