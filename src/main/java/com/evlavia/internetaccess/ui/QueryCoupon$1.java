package com.evlavia.internetaccess.ui;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * OkHttp callback for the query request. It runs on a background thread and posts all UI work
 * through runOnUiThread.
 */
class QueryCoupon$1 implements Callback {
   final QueryCoupon activity;

    public QueryCoupon$1(QueryCoupon activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(@NonNull Call call, @NonNull IOException e) {
      this.activity.runOnUiThread(new ErrorRunnable(this, 0));
   }

   @Override
   public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
      try {
         // The body can be read only once. The HTTP status is not checked, so any JSON body is
         // passed on and its "status" field decides the outcome.
         String responseBody = response.body().string();
         JSONObject json = new JSONObject(responseBody);
         this.activity.runOnUiThread(new ResponseRunnable(this, json, 0));
      } catch (Exception e) {
         this.activity.runOnUiThread(new ErrorRunnable(this, 1));
      }
   }

   private void handleNetworkFailure() {
      this.activity.hideProgressDialog();
      this.activity.showError("Network error occurred. Please try again.");
   }

   private void handleCouponResponseBody(JSONObject json) {
      // The dialog is dismissed first, so every outcome clears it.
      this.activity.hideProgressDialog();
      try {
         String status = json.getString("status");
         // Compared as text. getString turns a numeric 200 into "200", so either form matches.
         if (status.equals("200")) {
            JSONObject couponData = json.getJSONObject("data");
            // If the constructor throws, the earlier currentCoupon stays in place.
            this.activity.currentCoupon = new QueryCoupon.CouponData(couponData);
            this.activity.displayCouponDetails();
         } else {
            this.activity.showError("Invalid or expired coupon code!");
         }
      } catch (Exception e) {
         this.activity.showError("Error processing coupon. Please try again.");
      }
   }

   private void handleProcessingError() {
      this.activity.hideProgressDialog();
      this.activity.showError("Error processing coupon. Please try again.");
   }

    public static void reportNetworkFailure(QueryCoupon$1 callback) {
        callback.handleNetworkFailure();
    }

    public static void handleCouponResponse(QueryCoupon$1 callback, JSONObject json) {
        callback.handleCouponResponseBody(json);
    }

    public static void reportProcessingError(QueryCoupon$1 callback) {
        callback.handleProcessingError();
    }
}
