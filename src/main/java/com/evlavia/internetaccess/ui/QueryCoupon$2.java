package com.evlavia.internetaccess.ui;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * OkHttp callback for the claim request. It runs on a background thread.
 */
class QueryCoupon$2 implements Callback {
   final QueryCoupon activity;

    public QueryCoupon$2(QueryCoupon activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(@NonNull Call call, @NonNull IOException e) {
      this.activity.runOnUiThread(new ClaimErrorRunnable(this, 0));
   }

   @Override
   public void onResponse(@NonNull Call call, @NonNull Response response) {
      try {
         String responseBody = response.body().string();
         // handleUnsuccessfulResponse posts to the UI thread itself, so it is called directly
         // here.
         if (!response.isSuccessful()) {
            this.activity.handleUnsuccessfulResponse(response.code(), responseBody);
         } else {
            JSONObject json = new JSONObject(responseBody);
            // Unlike the query response, this status is read as an int, and getInt also accepts
            // "200" sent as text.
            int status = json.getInt("status");
            if (status == 200) {
               // On success the activity starts MainActivity and finishes, so the dialog is not
               // hidden here.
               this.activity.showSuccessDialog();
            } else {
               // If the server sends no "message", this generic text is shown instead.
               String message = json.optString("message", "Failed to claim coupon. Please try again.");
               this.activity.runOnUiThread(new ResponseRunnable(this, message, 1));
            }
         }
      } catch (Exception e) {
         this.activity.runOnUiThread(new ClaimErrorRunnable(this, 1));
      }
   }

   private void handleClaimNetworkFailure() {
      this.activity.hideProgressDialog();
      this.activity.showError("Network error while claiming coupon. Please try again.");
   }

   private void handleClaimResult(String message) {
      this.activity.hideProgressDialog();
      this.activity.showError(message);
   }

   private void handleClaimProcessingError() {
      this.activity.hideProgressDialog();
      this.activity.showError("Error processing response. Please try again.");
   }

    public static void reportClaimNetworkFailure(QueryCoupon$2 callback) {
        callback.handleClaimNetworkFailure();
    }

    public static void showClaimResult(QueryCoupon$2 callback, String message) {
        callback.handleClaimResult(message);
    }

    public static void reportClaimProcessingError(QueryCoupon$2 callback) {
        callback.handleClaimProcessingError();
    }
}
