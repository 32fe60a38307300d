/*
 * Lets the user look up a coupon code on the server, see its details and then claim it for this
 * device. A Submit click checks the typed code, upper-cases it and posts it in a header to
 * /queryCoupon. CouponQueryCallback parses the reply into currentCoupon and fills the details
 * panel. A Claim click sends that stored code with the device id to /claimCoupon, and
 * CouponClaimCallback either opens MainActivity or shows a message. Both calls run on OkHttp
 * worker threads, so their UI work is posted back with runOnUiThread.
 */
package com.evlavia.internetaccess.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.MainActivity;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.helper.LottieProgressDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;


/**
 * The activity owns the views, the network helpers and the last queried coupon. The nested
 * callbacks read and write that coupon through their activity reference.
 */
public class QueryCoupon extends AppCompatActivity {

    private static final String TAG = "QueryCoupon";

    // Coupon details layout
    private LinearLayout rootDetails;
    private TextView tvCode, tvType, tvCouponReason, tvDayPremium, tvExpire;

    // Input and buttons
    private EditText etCouponCode;
    private Button btnSubmit, btnClaim;

    // Resources
    private ApiBuilder apiBuilder;
    private Helper helper;
    /**
     * The one dialog instance is shown before each request and hidden by the result handlers, so
     * the two requests share its state.
     */
    private LottieProgressDialog progressDialog;

    // Current coupon
    public static class CouponData {
        final String code;
        final String singleOrMultiUse;
        final String dayPremium;
        final String couponReason;
        final String totalUse;
        final String expireDate;
        final String lastUsedDate;
        final String totalUsed;
        final String deviceIds;

        /**
         * JSONObject.getString throws when a key is missing, so all nine keys, including the
         * spelling "cupon_reason", must be present. A failure here reaches the catch in
         * handleCouponResponseBody and shows an error instead of a half-filled coupon.
         */
        public CouponData(JSONObject json) throws Exception {
            this.code = json.getString("code");
            this.singleOrMultiUse = json.getString("single_or_multi_use");
            this.dayPremium = json.getString("day_premium");
            this.couponReason = json.getString("cupon_reason");
            this.totalUse = json.getString("total_use");
            this.expireDate = json.getString("expire_date");
            this.lastUsedDate = json.getString("last_used_date");
            this.totalUsed = json.getString("total_used");
            this.deviceIds = json.getString("device_ids");
        }
    }
    /**
     * Stays null until a query returns status 200. claimCoupon refuses to run while it is null,
     * and it keeps its value after later errors hide the panel.
     */
    CouponData currentCoupon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: initializeBasics inflates the layout before initializeViews looks up
        // views, and setupListeners needs the buttons those lookups assign.
        initializeBasics();
        initializeViews();
        setupListeners();
    }

    private void initializeBasics() {
        helper = new Helper(this);
        helper.setTheme();

        setContentView(R.layout.activity_query_coupon);

        // Initialize API builder and progress dialog
        apiBuilder = new ApiBuilder(this);
        progressDialog = new LottieProgressDialog(this, R.raw.loader, false);

        // Apply window insets
        View mainView = findViewById(R.id.main);
        // The root view gets padding equal to the system bar insets, so content is not drawn under
        // the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(mainView,
                (view, insets) -> applyWindowInsets(view, insets));
    }

    private void initializeViews() {
        // Coupon details layout
        rootDetails = findViewById(R.id.root_details);

        // Input views
        etCouponCode = findViewById(R.id.et_coupon_code);

        // Coupon details views
        tvCode = findViewById(R.id.tv_code);
        tvType = findViewById(R.id.tv_type);
        tvCouponReason = findViewById(R.id.tv_cupon_reason);
        tvDayPremium = findViewById(R.id.tv_day_premium);
        tvExpire = findViewById(R.id.tv_expire);

        // Buttons
        btnClaim = findViewById(R.id.btn_claim);
        btnSubmit = findViewById(R.id.btn_submit);

        // Setup toolbar
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Query Coupon");

        View backButton = findViewById(R.id.toolbar);
        backButton.setOnClickListener(new ClickListener(this,0));
    }



    /**
     * Returns the insets unchanged instead of consuming them, so child views can still receive
     * them.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    private void closeScreen(View view) {
        finish();
    }

    // Submit and claim button

    private void handleSubmitClick(View view) {
        // Hide keyboard
        hideKeyboard();

        // Validate input
        String couponCode = etCouponCode.getText().toString();
        // Only an empty field is rejected; a code of spaces passes. Valid input is upper-cased
        // with Locale.ROOT, so the device language cannot change the letters, for example the
        // Turkish dotted i.
        if (couponCode.isEmpty()) {
            etCouponCode.setError("Valid coupon code required!");
            etCouponCode.requestFocus();
            return;
        }

        // Query coupon
        queryCoupon(couponCode.toUpperCase(Locale.ROOT));
    }

    private void handleClaimClick(View view) {
        claimCoupon();
    }

    // Entry points for the click listeners
    public static void onToolbarClick(QueryCoupon activity, View view) {
        // These public static entry points let other classes call the private handlers of a given
        // activity instance.
        activity.closeScreen(view);
    }

    public static void onSubmitClick(QueryCoupon activity, View view) {
        activity.handleSubmitClick(view);
    }

    public static void onClaimClick(QueryCoupon activity, View view) {
        activity.handleClaimClick(view);
    }

    //Network Operations
    private void queryCoupon(String code) {
        // The dialog is shown before the request is built, so the catch below must hide it again
        // when building fails.
        showProgressDialog();
        // Step 1: Create coupon request
        Request request;
        // OkHttp's builder throws IllegalArgumentException for a malformed URL or for header
        // values it rejects, such as some non-ASCII characters in the typed code. That case is
        // reported as an invalid code.
        try {
            request = queryCouponRequest(code);
        } catch (IllegalArgumentException e) {
            hideProgressDialog();
            showError("Valid coupon code required!");
            return;
        }
        // Step 2: Make API call
        Call call = apiBuilder.getApiClient().newCall(request);
        // Step 3: Handle response
        call.enqueue(new CouponQueryCallback(this));
    }

    private Request queryCouponRequest(String code) {
        // The POST carries an empty form body; the code and the credentials travel only in
        // headers.
        RequestBody requestBody = new FormBody.Builder().build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(ApiBuilder.API_ENDPOINT_BASE + "/queryCoupon")
                .post(requestBody)
                .header("code", code)
                .addHeader("Authorization", "Bearer " + helper.GenerateAuthorization());

        return requestBuilder.build();
    }

    /**
     * Claiming needs two things in order: no premium already active, then a coupon already
     * queried. Neither failed check shows the progress dialog.
     */
    private void claimCoupon() {
        // Check if user already has premium
        if (helper.isPremium()) {
            showError("Cannot claim as there is subscription already running!");
            return;
        }

        if (currentCoupon == null) {
            showError("Please query a coupon first");
            return;
        }

        showProgressDialog();

        try {
            // Build request
            RequestBody requestBody = new FormBody.Builder().build();

            // The code sent is currentCoupon.code from the server reply, not the text field, so
            // editing the field after a query does not change what is claimed.
            Request.Builder requestBuilder = new Request.Builder()
                    .url(ApiBuilder.API_ENDPOINT_BASE + "/claimCoupon")
                    .post(requestBody)
                    .header("device-id", helper.getDeviceId())
                    .header("code", currentCoupon.code)
                    .addHeader("Authorization", "Bearer " + helper.GenerateAuthorization());

            Request request = requestBuilder.build();

            // Make API call
            Call call = apiBuilder.getApiClient().newCall(request);

            call.enqueue(new CouponClaimCallback(this));

        } catch (Exception e) {
            // Any exception while building or enqueueing the request hides the dialog so it does
            // not stay on screen.
            hideProgressDialog();
            showError("Error preparing coupon data. Please try again.");
        }
    }

    // UI Helper methods
    final void displayCouponDetails() {
        // Does nothing while no coupon is stored. Otherwise it reveals the panel that showError
        // hides.
        if (currentCoupon == null) return;

        rootDetails.setVisibility(View.VISIBLE);

        tvCode.setText("Code - " + currentCoupon.code);
        tvType.setText("Type - " + currentCoupon.singleOrMultiUse);
        tvCouponReason.setText("Details - " + currentCoupon.couponReason);
        tvDayPremium.setText("Premium Days - " + currentCoupon.dayPremium);
        tvExpire.setText("Expires - " + formatDate(currentCoupon.expireDate));
    }
    /**
     * Reformats the server timestamp for display, dropping the seconds and spelling the month as a
     * short English name, for example month 03 as Mar. Both formats use Locale.US, so output does
     * not depend on the device language.
     */
    private String formatDate(String dateStr) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.US);
            Date date = inputFormat.parse(dateStr);
            // If parsing yields nothing or throws, the raw server string is shown unchanged
            // instead of failing the display.
            return date != null ? outputFormat.format(date) : dateStr;
        } catch (Exception e) {
            return dateStr;
        }
    }

    // Error handling for non-successful server responses
    final void handleUnsuccessfulResponse(int responseCode, String errorBody) {
        // This is called from an OkHttp thread, so the toast and the dialog work are posted to the
        // UI thread.
        runOnUiThread(() -> showServerErrorMessage(errorBody));
    }
    private void handleUnsuccessfulResponse() {
        runOnUiThread(() -> showServerError());
    }

    private void showServerErrorMessage(String errorBody) {
        hideProgressDialog();
        try {
            // Uses the server's "message" field when the error body is JSON that has one. A
            // non-JSON body falls back to the generic text.
            JSONObject errorJson = new JSONObject(errorBody);
            String errorMessage = errorJson.optString("message", "Server error occurred. Please try again.");
            showError(errorMessage);
        } catch (Exception e) {
            showError("Server error occurred. Please try again.");
        }
    }

    private void showServerError() {
        hideProgressDialog();
        showError("Server error occurred. Please try again later.");
    }

    final void showError(String message) {
        // Every error hides the details panel, but currentCoupon keeps its value, so a claim can
        // still be tried after an error.
        rootDetails.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Posts to the UI thread itself because CouponClaimCallback calls it from OkHttp's thread.
     * After the toast it opens MainActivity and finishes this screen.
     */
    final void showSuccessDialog() {
        runOnUiThread(() -> {
            Toast.makeText(this, "Premium activated!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    private void showProgressDialog() {
        // The isShowing guards make repeated show or hide calls harmless, for example a hide after
        // the dialog is already gone.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    final void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        // getCurrentFocus returns null when no view has focus, and then there is no window token
        // to hide the keyboard from.
        if (imm != null && currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    private void setupListeners() {
        btnSubmit.setOnClickListener(new ClickListener(this,1));
        btnClaim.setOnClickListener(new ClickListener(this,2));
    }

    /**
     * Handles the /queryCoupon reply: it reads and parses the body on the OkHttp thread, then
     * hands the result to runnables posted on the UI thread. The private handlers it exposes
     * through static methods do the UI work.
     */
    static class CouponQueryCallback implements Callback {
       final QueryCoupon activity;

        public CouponQueryCallback(QueryCoupon activity) {
          this.activity = activity;
       }

       @Override
       public void onFailure(@NonNull Call call, @NonNull IOException e) {
          this.activity.runOnUiThread(new ErrorRunnable(this, 0));
       }

       @Override
       public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
          try {
             // Reading and parsing stay on the worker thread. Any exception, including a body that
             // is not JSON, goes to the error path with code 1, while a transport failure uses
             // code 0.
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
          this.activity.hideProgressDialog();
          try {
             String status = json.getString("status");
             // Android's JSONObject.getString turns a numeric value into text, so a status of 200
             // sent as a number or as the string "200" both match. Any other status counts as an
             // invalid or expired code.
             if (status.equals("200")) {
                JSONObject couponData = json.getJSONObject("data");
                // The CouponData constructor throws if a field is missing, so currentCoupon is
                // replaced only by a complete coupon.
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

        /**
         * These static methods give other classes access to the private handlers of a given
         * callback.
         */
        public static void reportNetworkFailure(CouponQueryCallback callback) {
            callback.handleNetworkFailure();
        }

        public static void handleCouponResponse(CouponQueryCallback callback, JSONObject json) {
            callback.handleCouponResponseBody(json);
        }

        public static void reportProcessingError(CouponQueryCallback callback) {
            callback.handleProcessingError();
        }
    }

    /**
     * Handles the /claimCoupon reply. An HTTP failure status and success are both routed through
     * activity methods that post to the UI thread themselves. A non-200 JSON status and exceptions
     * go to runnables posted here.
     */
    static class CouponClaimCallback implements Callback {
       final QueryCoupon activity;

        public CouponClaimCallback(QueryCoupon activity) {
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
             // The body is read before the status check, so the server's error text can be shown
             // for a non-2xx response.
             if (!response.isSuccessful()) {
                this.activity.handleUnsuccessfulResponse(response.code(), responseBody);
             } else {
                JSONObject json = new JSONObject(responseBody);
                // getInt accepts a number or a numeric string. A missing or non-numeric status
                // throws and lands in the catch with code 1.
                int status = json.getInt("status");
                if (status == 200) {
                   this.activity.showSuccessDialog();
                } else {
                   // A non-200 status shows the server's message, or a default text when the reply
                   // has no "message" field.
                   String message = json.optString("message", "Failed to claim coupon. Please try again.");
                   this.activity.runOnUiThread(new ResponseRunnable(this, message, 1));
                }
             }
          } catch (Exception e) {
             this.activity.runOnUiThread(new ClaimErrorRunnable(this, 1));
          }
       }

       /**
        * Each handler hides the dialog first, because the claim started it and none of these paths
        * finish the screen.
        */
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

        /**
         * These static methods give other classes access to the private claim handlers of a given
         * callback.
         */
        public static void reportClaimNetworkFailure(CouponClaimCallback callback) {
            callback.handleClaimNetworkFailure();
        }

        public static void showClaimResult(CouponClaimCallback callback, String message) {
            callback.handleClaimResult(message);
        }

        public static void reportClaimProcessingError(CouponClaimCallback callback) {
            callback.handleClaimProcessingError();
        }
    }
}
