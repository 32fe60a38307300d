/*
 * Lets the user report a manual payment made through a gateway described by the launching Intent,
 * then sends the report to the billing API. onCreate reads the extras, finds the views, wires the
 * back, copy and submit buttons and fills the views from the extras. Submitting validates the
 * transaction ID, shows a progress dialog and runs submitPayment on a new thread. That thread
 * builds a JSON body and a POST carrying a JWT bearer token, and posts the result or failure back
 * to the main thread, where the dialog is dismissed. On success the new request is added to
 * GlobalViewModel and a dialog closes the screen.
 */
package com.evlavia.internetaccess.screens;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.PaymentRequest;
import com.evlavia.internetaccess.utils.Bridge;
import com.evlavia.internetaccess.utils.JWTUtil;
import com.evlavia.internetaccess.utils.StatusBarUtils;
import com.evlavia.internetaccess.utils.Utils;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ManualPaymentSubmission extends AppCompatActivity {
    
    public ImageView backButton;
    public ImageView gatewayImage;
    public ImageView copyCredentialButton;
    public TextView titleText;
    public TextView gatewayNameText;
    public TextView credentialText;
    public TextView instructionText;
    public TextView productInfoText;
    public TextView paymentAmountText;
    public EditText transactionIdInput;
    public EditText sentAmountInput;
    public Button submitButton;
    
    public GlobalViewModel viewModel;
    public ProgressDialog progressDialog;
    
    public String gatewayId;
    public String methodName;
    public String methodCredential;
    public String instruction;
    public String planName;
    public String paymentAmount;
    public int days;
    public String gatewayImageUrl;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        StatusBarUtils.apply(this);
        setContentView(R.layout.activity_manual_payment_submission);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (main, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Applies the left, top and right system bar insets as padding but leaves the bottom
            // padding at 0.
            main.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
            return insets;
        });
        
        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(GlobalViewModel.class);
        
        readIntentExtras();
        initViews();
        setupListeners();
        populateViews();
    }
    
    /**
     * Missing extras leave their fields null, and gateway_days falls back to 0; populateViews
     * skips null values when filling text.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            gatewayId = intent.getStringExtra("gateway_id");
            methodName = intent.getStringExtra("gateway_name");
            methodCredential = intent.getStringExtra("gateway_credential");
            instruction = intent.getStringExtra("gateway_instruction");
            days = intent.getIntExtra("gateway_days", 0);
            gatewayImageUrl = intent.getStringExtra("gateway_img");
            planName = intent.getStringExtra("product_name");
            paymentAmount = intent.getStringExtra("product_price");
        }
    }
    
    private void initViews() {
        backButton = findViewById(R.id.ivBack);
        gatewayImage = findViewById(R.id.ivGatewayImage);
        copyCredentialButton = findViewById(R.id.ivCopyCredential);
        titleText = findViewById(R.id.tvTitle);
        gatewayNameText = findViewById(R.id.tvGatewayName);
        credentialText = findViewById(R.id.tvCredential);
        instructionText = findViewById(R.id.tvInstruction);
        productInfoText = findViewById(R.id.tvProductInfo);
        paymentAmountText = findViewById(R.id.tvPaymentAmount);
        transactionIdInput = findViewById(R.id.etTransactionId);
        sentAmountInput = findViewById(R.id.etSentAmount);
        submitButton = findViewById(R.id.btnSubmitPayment);
    }
    
    private void setupListeners() {
        // Each listener is set only when its view was found in the layout.
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackClicked(v));
        }
        
        if (submitButton != null) {
            submitButton.setOnClickListener(v -> onSubmitClicked(v));
        }
        
        if (copyCredentialButton != null) {
            copyCredentialButton.setOnClickListener(v -> onCopyClicked(v));
        }
    }
    
    private void onBackClicked(View v) {
        finish();
    }
    
    public final void onCopyClicked(View v) {
        // Does nothing, not even a toast, when there is no credential or it is empty. Otherwise a
        // plain-text clip labelled "Payment Credential" replaces the primary clipboard content.
        if (methodCredential != null && !methodCredential.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Payment Credential", methodCredential);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }
    
    public final void onSubmitClicked(View v) {
        validateAndSubmit();
    }
    
    public final void validateAndSubmit() {
        // Validate Transaction ID (only mandatory field)
        String transactionId = transactionIdInput.getText().toString().trim();
        // Get amount sent by user (optional)
        String sentAmount = sentAmountInput.getText().toString().trim();
        // The transaction ID is checked after trimming, so whitespace alone counts as empty. The
        // sent amount may be empty and is passed on as it is.
        if (transactionId.isEmpty()) {
            Toast.makeText(this, "Please enter transaction ID", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // Show progress and submit
        showProgressAndSubmit(transactionId, sentAmount);
    }
    
    public final void showProgressAndSubmit(String transactionId, String sentAmount) {
        // setCancelable(false) keeps the dialog up until handleSubmitResponse, onSubmitNoResponse
        // or onSubmitError dismisses it, so the user cannot submit again while a request is
        // running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting payment request...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        
        // Submit in background thread
        new Thread(() -> {
            // The HTTP call uses the blocking execute(), so it must run off the main thread;
            // submitPayment hands its results back through a main-looper Handler.
            submitPayment(transactionId, sentAmount);
        }).start();
    }
    
    public final void submitPayment(String transactionId, String sentAmount) {
        try {
            Bridge bridge = new Bridge();
            JWTUtil jwtUtil = new JWTUtil();
            // The token is built from the view model's JWT payload and is sent in the
            // Authorization header as a Bearer token.
            String jwtToken = jwtUtil.createToken(viewModel.getJwtPayload(), 300);
            String deviceId = viewModel.getDeviceId().getValue();
            // A null device ID, phone, order or locales value throws NullPointerException here.
            // The outer catch turns it into an onSubmitError toast before any request is sent.
            Objects.requireNonNull(deviceId);
            Objects.requireNonNull(viewModel.getPhone().getValue());
            Objects.requireNonNull(viewModel.getOrder().getValue());
            Objects.requireNonNull(viewModel.getLocales().getValue());
            
            // Build payload with gateway and transaction data
            JSONObject payload = new JSONObject();
            payload.put("gateway_id", gatewayId);
            payload.put("method_name", methodName);
            payload.put("method_credential", methodCredential);
            payload.put("transaction_id", transactionId);
            // Android's org.json JSONObject.put removes the key when the value is null. So
            // screenshot_link, and amount when nothing was typed, are left out of the body rather
            // than sent as JSON null.
            payload.put("screenshot_link", null);
            // Only send amount if it's not empty
            if (sentAmount.isEmpty()) {
                payload.put("amount", null);
            } else {
                payload.put("amount", sentAmount);
            }
            
            String payloadString = payload.toString();
            
            // Build URL
            String url = bridge.getAPIBaseURL() + "/billing/manual-payment";
            
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), payloadString);
            
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .header("Accept", "application/json")
                    .header("Authorization", "Bearer " + jwtToken)
                    .header("device-id", deviceId)
                    .header("Content-Type", "application/json")
                    .header("app-name", getApplication().getString(R.string.app_name))
                    .build();
            
            // try-with-resources closes the Response, and with it the body stream, after the body
            // has been read or the no-body branch has run.
            try (Response response = viewModel.getHttpClient().newCall(request).execute()) {
                response.code();
                
                if (response.body() != null) {
                    String responseBody = response.body().string();
                    
                    // A body that is not valid JSON throws JSONException, which the outer catch
                    // reports as an error. Missing fields default to success false, a generic
                    // message and null data.
                    JSONObject jsonResponse = new JSONObject(responseBody);
                    boolean success = jsonResponse.optBoolean("success", false);
                    String message = jsonResponse.optString("message", "Payment request submitted");
                    JSONObject data = jsonResponse.optJSONObject("data");
                    
                    // Show result on UI thread
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Views, toasts and dialogs must only be touched on the main thread, so
                        // the parsed success flag, message and data are handed over to it here.
                        handleSubmitResponse(success, data, transactionId, sentAmount, message);
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        onSubmitNoResponse();
                    });
                }
            }
        } catch (Exception e) {
            e.getMessage();
            final Exception finalException = e;
            // Every caught failure ends here and is reported on the main thread. That includes the
            // null checks, token creation, JSON building or parsing, and the HTTP call itself.
            new Handler(Looper.getMainLooper()).post(() -> {
                onSubmitError(finalException);
            });
        }
    }
    
    public final void handleSubmitResponse(boolean success, JSONObject data, String transactionId, String sentAmount, String message) {
        // Dismissing first closes the progress dialog on both the success and the error path.
        progressDialog.dismiss();
        
        // Success needs both the success flag and a data object. A true flag with no data is shown
        // as an error, using the server's message.
        if (success && data != null) {
            // Create PaymentRequest object from response data
            PaymentRequest paymentRequest = new PaymentRequest(
                    data.optString("id", ""),
                    data.optString("method_name", methodName),
                    methodCredential,
                    data.optString("transaction_id", transactionId),
                    null,
                    sentAmount.isEmpty() ? null : sentAmount,
                    data.optInt("days", days),
                    data.optString("status", "pending"),
                    null,
                    data.optString("created_at", ""),
                    ""
            );
            
            // The PaymentRequest above takes its values from the response where present and falls
            // back to local ones. method_name falls back to the gateway name, transaction_id to
            // the typed ID, days to the Intent's days and status to "pending". An empty typed
            // amount becomes null.
            viewModel.addPaymentRequest(paymentRequest);
            
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            
            // Show success dialog
            showSuccessDialog(message);
        } else {
            Toast.makeText(this, "Error: " + message, Toast.LENGTH_LONG).show();
        }
    }
    
    public final void onSubmitNoResponse() {
        progressDialog.dismiss();
        Toast.makeText(this, "Error: No response from server", Toast.LENGTH_SHORT).show();
    }
    
    public final void onSubmitError(Exception e) {
        progressDialog.dismiss();
        Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
    
    public final void showSuccessDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Success");
        builder.setMessage(message + "\n\nYour payment request has been submitted and is pending review by admin.");
        builder.setPositiveButton("OK", (dialog, which) -> onSuccessDismissed(dialog, which));
        // The dialog cannot be cancelled, so only its OK button closes it, and that button also
        // finishes the activity.
        builder.setCancelable(false);
        builder.show();
    }
    
    public final void onSuccessDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }
    
    public final void populateViews() {
        // Set gateway name
        if (methodName != null) {
            gatewayNameText.setText(methodName);
        }
        
        // Set credential
        if (methodCredential != null) {
            credentialText.setText(methodCredential);
        }
        
        // Set instruction
        if (instruction != null) {
            instructionText.setText(instruction);
        }
        
        // Set product info from intent extras
        if (planName != null && paymentAmount != null) {
            // Product info is set only when both plan name and price came in the Intent. For
            // example, plan "Basic", price "10" and 30 days give "Plan: Basic | Price: 10 |
            // Duration: 30 days", and the price alone goes to the amount text.
            String productInfo = "Plan: " + planName + " | Price: " + paymentAmount + " | Duration: " + days + " days";
            productInfoText.setText(productInfo);
            paymentAmountText.setText(paymentAmount);
        }
        
        // Load gateway image from URL (using Glide)
        if (gatewayImage != null) {
            if (gatewayImageUrl != null && !gatewayImageUrl.isEmpty()) {
                // Glide loads the image only for URLs accepted by Utils.isSecureHttpsUrl and shows
                // icon_subscription until it arrives. A missing, empty or rejected URL shows
                // icon_subscription directly.
                if (Utils.isSecureHttpsUrl(gatewayImageUrl)) {
                    Glide.with(this)
                            .load(gatewayImageUrl)
                            .placeholder(R.drawable.icon_subscription)
                            .into(gatewayImage);
                } else {
                    gatewayImage.setImageResource(R.drawable.icon_subscription);
                }
            } else {
                gatewayImage.setImageResource(R.drawable.icon_subscription);
            }
        }
    }
}
