/*
 * Runs a Stripe PaymentSheet purchase against a billing backend and then confirms the payment's
 * status with that backend. startPayment stores the order fields and the shared callback, then
 * createPaymentIntent posts them to the backend. On success it keeps the returned client secret
 * and intent id and opens the sheet on the UI thread. The sheet's outcome goes through
 * onPaymentSheetResult to the callback, and the stored secret and id are then cleared. Separately,
 * verifyPayment polls the status endpoint and retries every two seconds on pending, unknown or
 * failed replies. initPaymentConfig must run before the sheet is presented, because it sets the
 * publishable key that Stripe's SDK uses.
 */
package com.evlavia.internetaccess.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.evlavia.internetaccess.network.DecryptionInterceptor;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StripeHelper {
    
    public final ComponentActivity activity;
    public final String baseUrl;
    public final String authToken;
    /**
     * One client is shared by every request, with 30-second connect, read and write timeouts. Each
     * response passes through DecryptionInterceptor before the callbacks below read its body as
     * JSON.
     */
    public final OkHttpClient httpClient;
    
    public PaymentSheet paymentSheet;
    /**
     * Set by startPayment and used by the create-intent, present and sheet-result paths, each of
     * which checks it for null. verifyPayment ignores this field and uses its own callback
     * argument.
     */
    public StripeCallback callback;
    public int amountCents;
    public String currency;
    public String paymentIntentId;
    /**
     * clientSecret and paymentIntentId are filled from the create-intent response and reset to
     * null after every sheet result, so each presentation needs a fresh createPaymentIntent.
     */
    public String clientSecret;
    public String merchantName;
    public String productId;
    public int days;
    public String country;
    public boolean initialized = false;

    public String publishableKey;
    
    /**
     * Network-driven calls are posted to the UI thread. The synchronous "Failed to create payment
     * request" and "not initialized" or "not ready" errors run on the caller's thread.
     */
    public interface StripeCallback {
        void onSuccess(String paymentIntentId);
        void onError(String error);
        void onCanceled();
    }
    
    public StripeHelper(ComponentActivity activity, String baseUrl, String authToken) {
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.authToken = authToken;
        
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new DecryptionInterceptor())
                .build();
        
        // The sheet is built here because PaymentSheet registers an activity-result handler with
        // the activity, and that has to happen while the activity is being set up. Its results
        // arrive in onPaymentSheetResult.
        initPaymentSheet();
    }

    public void initPaymentConfig(String publishableKey, String merchantName) {
        this.publishableKey = publishableKey;
        this.merchantName = merchantName;
        // The flag is raised first and lowered again only if PaymentConfiguration.init throws, so
        // it is true exactly when the key was accepted without an exception.
        this.initialized = true;
        try {
            PaymentConfiguration.init(activity, this.publishableKey);
        } catch (Exception e) {
            this.initialized = false;
        }
    }
    
    public final void initPaymentSheet() {
        paymentSheet = new PaymentSheet(activity, this::onPaymentSheetResult);
    }

    public final void retryVerifyPayment(String paymentIntentId, final StripeCallback callback, final int attemptNumber) {
        // Each retry advances the attempt count by one; this is what eventually stops polling at
        // attempt 5.
        checkPaymentStatus(paymentIntentId, callback, attemptNumber + 1);
    }

    public final void scheduleRetry(String paymentIntentId, final StripeCallback callback, final int attemptNumber) {
        // Waits 2000 ms on the main looper and then enqueues the next status request. The OkHttp
        // callback thread is never blocked by the wait.
        new Handler(Looper.getMainLooper()).postDelayed(() -> retryVerifyPayment(paymentIntentId, callback, attemptNumber), 2000);
    }

    public final void createPaymentIntent() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("amount_cents", amountCents);
            jsonObject.put("currency", currency);
            // days and product_id are sent only when set (days > 0, productId non-null).
            // amount_cents and currency are always included, even if null.
            if (days > 0) jsonObject.put("days", days);
            if (productId != null) jsonObject.put("product_id", productId);
            
            String url = baseUrl + "/billing/stripe-create-payment-intent";
            
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Authorization", "Bearer " + authToken)
                    .addHeader("Content-Type", "application/json")
                    .post(RequestBody.create(jsonObject.toString(), MediaType.parse("application/json")))
                    .build();
            
            // The call is asynchronous and OkHttp delivers its callbacks on a background thread,
            // so every outcome is moved to the UI thread before it touches the callback or the
            // sheet.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    activity.runOnUiThread(() -> handleNetworkError(e));
                }
                
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A missing body becomes "", which fails JSON parsing and ends in "Invalid
                        // server response". Missing data, clientSecret or paymentIntentId keys end
                        // the same way.
                        String responseBody = response.body() != null ? response.body().string() : "";
                        JSONObject responseJson = new JSONObject(responseBody);
                        
                        // A reply without a "success" key counts as failure. Its "message" is
                        // shown, or "Failed to create payment" if there is none.
                        if (responseJson.optBoolean("success", false)) {
                            JSONObject data = responseJson.getJSONObject("data");
                            String clientSecret = data.getString("clientSecret");
                            String paymentIntentId = data.getString("paymentIntentId");
                            
                            // Both values are stored before presenting, since presentPaymentSheet
                            // reads clientSecret and onPaymentSheetResult reports paymentIntentId.
                            StripeHelper.this.clientSecret = clientSecret;
                            StripeHelper.this.paymentIntentId = paymentIntentId;
                            
                            activity.runOnUiThread(() -> presentPaymentSheet());
                        } else {
                            final String message = responseJson.optString("message", "Failed to create payment");
                            activity.runOnUiThread(() -> handleError(message));
                        }
                    } catch (JSONException e) {
                        activity.runOnUiThread(() -> handleInvalidResponse());
                    }
                }
            });
            
        } catch (JSONException e) {
            // Reached only if building the request JSON throws; the error is reported straight
            // away on the calling thread.
            if (callback != null) {
                callback.onError("Failed to create payment request");
            }
        }
    }
    
    public final void presentPaymentSheet() {
        if (paymentSheet == null) {
            if (callback != null) {
                callback.onError("PaymentSheet not initialized");
            }
            return;
        }
        
        if (clientSecret != null) {
            // The billing country defaults to "US" and is replaced only by a two-letter value
            // after trimming. For example, " gb " becomes "GB", while "USA", "" or null leave
            // "US".
            String code = "US";

            if (country != null) {
                String t = country.trim();
                if (t.matches("[A-Za-z]{2}")) {
                    code = t.toUpperCase();
                }
            }

            PaymentSheet.BillingDetails bd = new PaymentSheet.BillingDetails.Builder()
                    .address(new PaymentSheet.Address.Builder().country(code).build())
                    .build();
            PaymentSheet.Configuration configuration =
                    new PaymentSheet.Configuration.Builder(merchantName)
                            .defaultBillingDetails(bd)
                            .allowsDelayedPaymentMethods(true)
                            .build();
            paymentSheet.presentWithPaymentIntent(clientSecret, configuration);
        } else {
            if (callback != null) {
                callback.onError("Payment not ready");
            }
        }
    }
    
    private void handleNetworkError(IOException e) {
        if (callback != null) {
            callback.onError("Network error: " + e.getMessage());
        }
    }
    
    private void handleError(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }
    
    private void handleInvalidResponse() {
        if (callback != null) {
            callback.onError("Invalid server response");
        }
    }
    
    /**
     * Maps the three sheet outcomes onto the callback. A failure passes the SDK error's localized
     * message, and any other result type only clears state.
     */
    public final void onPaymentSheetResult(PaymentSheetResult paymentSheetResult) {
        if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            if (callback != null) {
                callback.onSuccess(paymentIntentId);
            }
        } else if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            if (callback != null) {
                callback.onCanceled();
            }
        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            PaymentSheetResult.Failed failed = (PaymentSheetResult.Failed) paymentSheetResult;
            if (callback != null) {
                callback.onError(failed.getError().getLocalizedMessage());
            }
        }
        
        // The secret and id are cleared after any outcome, once onSuccess has already received the
        // id. Presenting again without a new intent then reports "Payment not ready".
        clientSecret = null;
        paymentIntentId = null;
    }
    
    /**
     * Entry point for a purchase: it overwrites the previous flow's fields and callback, then
     * starts the intent request, which later opens the sheet.
     */
    public void startPayment(int amountCents, String currency, String productId, int days, String country, StripeCallback callback) {
        this.amountCents = amountCents;
        this.currency = currency;
        this.productId = productId;
        this.days = days;
        this.country = country;
        this.callback = callback;
        createPaymentIntent();
    }
    
    public void verifyPayment(String paymentIntentId, final StripeCallback callback) {
        // Polling starts at attempt 0. With the limit of 5, at most six requests are made,
        // separated by five 2-second waits, before giving up.
        checkPaymentStatus(paymentIntentId, callback, 0);
    }
    
    /**
     * Uses only its parameters and does not read the shared payment fields, so verification can
     * run for any intent id. The callback passed in is invoked without a null check.
     */
    public final void checkPaymentStatus(String paymentIntentId, final StripeCallback callback, final int attemptNumber) {
        String url = baseUrl + "/billing/stripe-verify-payment/" + paymentIntentId;
        
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", "Bearer " + authToken)
                .get()
                .build();
        
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is retried like a pending status. On attempt 5 the user is
                // told to contact support instead.
                if (attemptNumber < 5) {
                    scheduleRetry(paymentIntentId, callback, attemptNumber);
                } else {
                    activity.runOnUiThread(() -> {
                        callback.onError("Unable to verify payment. Please contact support.");
                    });
                }
            }
            
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseBody = response.body() != null ? response.body().string() : "";
                    JSONObject json = new JSONObject(responseBody);

                    if (json.optBoolean("success", false)) {
                        JSONObject data = json.getJSONObject("data");
                        String status = data.optString("status", "");
                        
                        // "succeeded" ends polling with success. "processing" and
                        // "requires_capture" keep polling. "requires_payment_method" and
                        // "canceled" fail at once. Any other status, a false "success" or
                        // unparsable JSON are retried until attempt 5.
                        if ("succeeded".equals(status)) {
                            activity.runOnUiThread(() -> callback.onSuccess(paymentIntentId));
                        } else if ("processing".equals(status) || "requires_capture".equals(status)) {
                            if (attemptNumber < 5) {
                                scheduleRetry(paymentIntentId, callback, attemptNumber);
                            } else {
                                activity.runOnUiThread(() -> callback.onError("Unable to verify payment. Please contact support."));
                            }
                        } else if ("requires_payment_method".equals(status) || "canceled".equals(status)) {
                            activity.runOnUiThread(() -> callback.onError("Payment was not completed"));
                        } else {
                            if (attemptNumber < 5) {
                                scheduleRetry(paymentIntentId, callback, attemptNumber);
                            } else {
                                activity.runOnUiThread(() -> callback.onError("Unable to verify payment. Please contact support."));
                            }
                        }
                    } else {
                        if (attemptNumber < 5) {
                            scheduleRetry(paymentIntentId, callback, attemptNumber);
                        } else {
                            activity.runOnUiThread(() -> callback.onError("Unable to verify payment. Please contact support."));
                        }
                    }
                } catch (JSONException e) {
                    if (attemptNumber < 5) {
                        scheduleRetry(paymentIntentId, callback, attemptNumber);
                    } else {
                        activity.runOnUiThread(() -> callback.onError("Unable to verify payment. Please contact support."));
                    }
                }
            }
        });
    }
}
