/*
 * Each public call builds a JSON POST body and sends it asynchronously through one shared
 * OkHttpClient. Gson parses the answer into the call's response type and posts it to that call's
 * LiveData, which callers observe through the read-only getters. The calls depend on each other
 * only through Constants. The create, execute and query calls send Constants.sessionIdToken as
 * Authorization, execute and query send Constants.paymentIDBkash, and nothing in this class writes
 * either value.
 */
package com.evlavia.internetaccess.bkashpayment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evlavia.internetaccess.bkashpayment.model.response.CreatePaymentResponse;
import com.evlavia.internetaccess.bkashpayment.model.response.ExecutePaymentResponse;
import com.evlavia.internetaccess.bkashpayment.model.response.GrantTokenResponse;
import com.evlavia.internetaccess.bkashpayment.model.response.QueryPaymentResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The bKash tokenized checkout calls: grant a token, create a payment, execute it and query its
 * status. Each answer (null when the call fails) is posted to its LiveData. The checkout API is
 * found at the system property internetaccess.bkashBase (default: the stand-in back end on this
 * machine); the credentials come from {@link Constants}.
 */
public class HomeViewModel extends ViewModel {
    /**
     * The media type of every request body sent here.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * One client shared by all calls, so they reuse its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final MutableLiveData<GrantTokenResponse> grantTokenObserver = new MutableLiveData<>();
    private final MutableLiveData<CreatePaymentResponse> createPaymentObserver = new MutableLiveData<>();
    private final MutableLiveData<ExecutePaymentResponse> executePaymentObserver = new MutableLiveData<>();
    private final MutableLiveData<QueryPaymentResponse> queryPaymentObserver = new MutableLiveData<>();

    public static String baseUrl() {
        // Read on every call, so a changed property affects later requests; the value must end in
        // "/" because paths are appended without one, as in the base followed by "callback".
        return System.getProperty("internetaccess.bkashBase", "http://127.0.0.1:8080/bkash/");
    }

    public LiveData<GrantTokenResponse> getGrantTokenObserver() {
        return grantTokenObserver;
    }

    public LiveData<CreatePaymentResponse> getCreatePaymentObserver() {
        return createPaymentObserver;
    }

    public LiveData<ExecutePaymentResponse> getExecutePaymentObserver() {
        return executePaymentObserver;
    }

    public LiveData<QueryPaymentResponse> getQueryPaymentObserver() {
        return queryPaymentObserver;
    }

    /**
     * The credentials go both in the JSON body and as username and password headers.
     */
    public void grantTokenApiCall() {
        JsonObject body = new JsonObject();
        body.addProperty("app_key", Constants.bkashSandboxAppKey);
        body.addProperty("app_secret", Constants.bkashSandboxAppSecret);
        Request request = new Request.Builder()
                .url(baseUrl() + "tokenized/checkout/token/grant")
                .header("username", Constants.bkashSandboxUsername)
                .header("password", Constants.bkashSandboxPassword)
                .post(RequestBody.create(gson.toJson(body), JSON))
                .build();
        call(request, GrantTokenResponse.class, grantTokenObserver);
    }

    public void createPaymentApiCall() {
        JsonObject body = new JsonObject();
        body.addProperty("mode", "0011");
        body.addProperty("payerReference", " ");
        // The checkout is told to return to the base URL followed by "callback".
        body.addProperty("callbackURL", baseUrl() + "callback");
        body.addProperty("amount", Constants.amount);
        body.addProperty("currency", "BDT");
        body.addProperty("intent", "sale");
        // "Inv" followed by the current time in milliseconds gives each payment its own invoice
        // number.
        body.addProperty("merchantInvoiceNumber", "Inv" + System.currentTimeMillis());
        call(authorized("tokenized/checkout/create", body), CreatePaymentResponse.class, createPaymentObserver);
    }

    public void executePaymentApiCall() {
        JsonObject body = new JsonObject();
        body.addProperty("paymentID", Constants.paymentIDBkash);
        call(authorized("tokenized/checkout/execute", body), ExecutePaymentResponse.class, executePaymentObserver);
    }

    public void queryPaymentApiCall() {
        JsonObject body = new JsonObject();
        body.addProperty("paymentID", Constants.paymentIDBkash);
        call(authorized("tokenized/checkout/payment/status", body), QueryPaymentResponse.class, queryPaymentObserver);
    }

    private Request authorized(String path, JsonObject body) {
        return new Request.Builder()
                .url(baseUrl() + path)
                .header("Authorization", Constants.sessionIdToken == null ? "" : Constants.sessionIdToken)
                .header("X-APP-Key", Constants.bkashSandboxAppKey)
                .post(RequestBody.create(gson.toJson(body), JSON))
                .build();
    }

    private <T> void call(Request request, Class<T> type, MutableLiveData<T> target) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts null, so observers must treat null as a failed call.
                target.postValue(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T answer = null;
                // try-with-resources closes the response, which returns its connection to the
                // pool.
                try (Response r = response) {
                    // A non-2xx status or a missing body leaves the answer null.
                    if (r.isSuccessful() && r.body() != null) {
                        answer = gson.fromJson(r.body().string(), type);
                    }
                } catch (Exception e) {
                    // A read or JSON parsing error also posts null instead of crashing OkHttp's
                    // callback thread.
                    answer = null;
                }
                // postValue rather than setValue, because this runs on OkHttp's background thread;
                // each request posts exactly once.
                target.postValue(answer);
            }
        });
    }
}
