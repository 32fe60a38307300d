/*
 * Shows a subscription checkout screen and carries a payment through to premium activation by one
 * of four routes: Google Play subscription billing, an in-app bKash flow, Razorpay Checkout, or a
 * list of manual methods that hands off to ManualPayment. onCreate reads the public static SUB_*
 * and SKU fields straight away, so they must be filled before the activity starts. The bKash route
 * chains grant-token, create-payment and execute-payment calls through HomeViewModel, sharing its
 * progress dialog, amount, session token and payment ID through static fields on Constants. A
 * bKash or Razorpay success ends in a POST to the activatePremium endpoint built by
 * getActivatePremium, while a Play purchase is acknowledged and then restarts the app into
 * MainActivity. The public static dispatch* methods at the end forward to private handlers so that
 * code outside the class can reach them.
 */
package com.evlavia.internetaccess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.evlavia.internetaccess.MainActivity;
import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.bkashpayment.BkashPaymentMethod;
import com.evlavia.internetaccess.bkashpayment.Constants;
import com.evlavia.internetaccess.bkashpayment.HomeViewModel;
import com.evlavia.internetaccess.bkashpayment.model.response.CreatePaymentResponse;
import com.evlavia.internetaccess.bkashpayment.model.response.ExecutePaymentResponse;
import com.evlavia.internetaccess.bkashpayment.model.response.GrantTokenResponse;
import com.evlavia.internetaccess.bkashpayment.model.response.QueryPaymentResponse;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.ConfigRazorPay;
import com.evlavia.internetaccess.helper.CustomDialogue;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.ManualPaymentMethodsInstance;
import com.razorpay.Checkout;
import com.razorpay.ExternalWalletListener;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.galsaren.popupdialog.PopupDialog;
import com.galsaren.popupdialog.dialog.progress.ProgressDialog;
import com.galsaren.popupdialog.dialogType.ProgressTypeDialog;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Razorpay reports results through the two listener interfaces because startPayment passes this
 * activity to checkout.open, so onPaymentSuccess and onPaymentError arrive here.
 */
public class OrderConfirmation extends AppCompatActivity implements PaymentResultWithDataListener, ExternalWalletListener {
    private static final String TAG = "OrderConfirmation";

    Helper helper;
 /**
  * Set once in onCreate if any manual purchase in ApiBuilder's history is "verifying" or
  * "cancelled"; while true, every manual payment row refuses to open ManualPayment.
  */
 private boolean havePendingManual = false;

    /**
     * Static so the launching screen can fill them before starting this activity. They stay
     * strings until payment time: SUB_USD and the two dollar-rate fields are parsed as floats only
     * when bKash or Razorpay is tapped, SUB_DAYS travels as a request header, and SKU is the Play
     * product ID queried as a subscription.
     */
    public static String SUB_NAME = "",SUB_DESCRIPTION = "",SUB_DAYS = "",SUB_USD = "",SUB_DOLLAR_RATE_BD = "",SUB_DOLLAR_RATE_IND = "",SKU = "" ,SUB_DURATION = "",SUB_PRICE = "";
    ApiBuilder apiBuilder;
    FrameLayout pay_with_bkash,pay_with_razor,google_play;
    TextView sub_price,sub_description,sub_title;
    ListView listViewPaymentMethods;
    private HomeViewModel viewModel;
    private BillingClient billingClient;

    /**
     * Product details for SKU as returned by Play; launchPurchaseFlow buys element 0, and an empty
     * list means the Google Play button only shows a failure toast.
     */
    List<ProductDetails> productDetailsList;

    /**
     * Builds the screen, hides the payment routes switched off by config, starts the Play billing
     * connection and product query, and wires each payment button to its flow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_order_confirmation_d);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(20));

        apiBuilder = new ApiBuilder(this);
        apiBuilder.init();
        TextView manual_payment_method = (TextView) findViewById(R.id.manual_payment_method);
        TextView automatic_payment_method = (TextView) findViewById(R.id.automatic_payment_method);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        ImageView toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        FrameLayout toolbar = (FrameLayout) findViewById(R.id.toolbar);

        toolbar_title.setText("Order Confirmation");
        manual_payment_method.setText("Manual Payment Methods");
        automatic_payment_method.setText("Automatic Payment Methods");

        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The whole toolbar, not only the back arrow, closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only the heading is hidden here; the list below stays empty on its own because the
        // adapter's count is that same list's size.
        if(ApiBuilder.manualPaymentMethodInstances.isEmpty()){
            manual_payment_method.setVisibility(View.GONE);
        }

        pay_with_razor = findViewById(R.id.pay_with_razor);
        pay_with_bkash = findViewById(R.id.pay_with_bkash);
        sub_price = findViewById(R.id.sub_price);
        sub_description = findViewById(R.id.sub_description);
        sub_title = findViewById(R.id.sub_title);
        google_play = findViewById(R.id.google_play);
        listViewPaymentMethods = findViewById(R.id.listViewPaymentMethods);

        PaymentMethodAdapter payment_method_adapter = new PaymentMethodAdapter();
        listViewPaymentMethods.setAdapter(payment_method_adapter);
        // Deferred with post() so the ListView has been laid out and getWidth() returns its real
        // width, which the height calculation needs to measure rows at their final width.
        listViewPaymentMethods.post(new Runnable() {
            @Override
            public void run() {
                setListViewHeightBasedOnChildren(listViewPaymentMethods);
            }
        });

        // Both flags are read once here, so changing ConfigRazorPay.RAZOR_PAY_STATUS or
        // Constants.BKASH_STATUS later has no effect on an open screen.
        if (ConfigRazorPay.RAZOR_PAY_STATUS) {
            pay_with_razor.setVisibility(View.VISIBLE);
        } else {
            pay_with_razor.setVisibility(View.GONE);
        }

        if (Constants.BKASH_STATUS) {
            pay_with_bkash.setVisibility(View.VISIBLE);
        } else {
            pay_with_bkash.setVisibility(View.GONE);
        }

        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // Pending-purchase support has to be set on the builder before build(); here it is enabled
        // for one-time products.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        // Every purchase in an OK update goes through verifySubPurchase; any other response code,
        // such as a user cancel, is ignored here without a message.
        builder.setListener(new PurchasesUpdatedListener() {
             @Override
             public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                 if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                     for (Purchase purchase : list) {
                         TextUtils.isEmpty(purchase.getOrderId());
                         verifySubPurchase(purchase);
                     }
                 }
             }
         });
        billingClient = builder.build();
        // startConnection is asynchronous, so onCreate carries on before billing setup has
        // finished.
        establishConnection();
        productDetailsList = new ArrayList<>();
        QueryProductDetailsParams.Product.Builder builder1 = QueryProductDetailsParams.Product.newBuilder();
        builder1.setProductId(SKU);
        builder1.setProductType("subs");
        List<QueryProductDetailsParams.Product> list = List.of(builder1.build());
        QueryProductDetailsParams.Builder builder2 = QueryProductDetailsParams.newBuilder();
        builder2.setProductList(list);
        QueryProductDetailsParams params = builder2.build();
        // Sent right after startConnection, before setup has reported back; queryProductDetails
        // repeats the same query once setup succeeds, so the details can arrive through either
        // request.
        billingClient.queryProductDetailsAsync(params, new BillingCallbackDispatcher(this, 2));


        // The price text starts as the SUB_PRICE string handed in by the caller.
        sub_price.setText(SUB_PRICE);
        sub_title.setText(SUB_NAME);
        sub_description.setText(SUB_DESCRIPTION);



         viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        pay_with_bkash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For SUB_USD "5" and SUB_DOLLAR_RATE_BD "110.5" the product is 552.5, stored as
                // "552.50"; Locale.US keeps the dot as decimal separator on any device locale. A
                // field that is not a number throws NumberFormatException here, and nothing in
                // this handler catches it.
                float value = Float.parseFloat(SUB_USD);
                float dollarRate = Float.parseFloat(SUB_DOLLAR_RATE_BD);
                float amountFloat = value * dollarRate;
                Constants.amount = String.format(Locale.US,"%.2f",amountFloat);

                // The dialog goes into Constants.pd so the bKash response handlers,
                // showPaymentResult and onDestroy can all dismiss it; it is made non-cancelable so
                // the user cannot close it in the middle of a request.
                PopupDialog popupDialog = new PopupDialog(OrderConfirmation.this);
                ProgressTypeDialog progressTypeDialog = new ProgressTypeDialog(popupDialog);
                ProgressDialog progressDialog = new ProgressDialog(progressTypeDialog);
                progressDialog.setTint(R.color.colorPrimary);
                progressDialog.getPopupDialog().setCancelable(false);
                Constants.pd = progressDialog.build();
                Constants.pd.setCancelable(false);

                Constants.pd.show();
                hideKeyboard();
                grantBkashToken();
            }
        });

        // Reset before observing because LiveData hands its current value to a new observer at
        // once; a true left over from an earlier payment would otherwise start an execute call the
        // moment the screen opens.
        Constants.liveData.setValue(false);
        Constants.liveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true value starts the execute step, and setting it back to false stops the
                // same true from being delivered again when the activity returns to the
                // foreground.
                if (Boolean.TRUE.equals(aBoolean)) {
                    executeBkashPayment();
                    Constants.pd.show();
                    Constants.liveData.setValue(false);
                }
            }
        });

        // Loads Razorpay Checkout resources ahead of time so the first tap on the Razorpay button
        // opens faster.
        Checkout.preload(getApplicationContext());
        pay_with_razor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startPayment();
            }
        });

        // Stops at the first "verifying" or "cancelled" entry; an empty history leaves manual
        // payments allowed.
        for(int i=0;i<ApiBuilder.manualPurchaseHistoryInstances.size();i++){
            String status = ApiBuilder.manualPurchaseHistoryInstances.get(i).getStatus();
            if(status.equals("verifying") || status.equals("cancelled")){
                havePendingManual = true;
                break;
            }
        }


        google_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchPurchaseFlow();
            }
        });
    }

    /**
     * Reconnects by calling itself whenever the billing service drops, so the client tries to stay
     * connected for as long as the activity lives.
     */
    private void establishConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                establishConnection();
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Response code 0 is BillingResponseCode.OK; only then is the product query
                // repeated, otherwise the user sees the setup failure toast.
                if (billingResult.getResponseCode() == 0) {
                   queryProductDetails();
                } else {
                    Toast.makeText(OrderConfirmation.this, "Failed to set up billing. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // FUNCTIONS

    private void verifySubPurchase(Purchase purchase) {
        // Purchase state 1 is PURCHASED. An unacknowledged purchase is acknowledged first and
        // activated only in the acknowledge callback; an already acknowledged one goes straight to
        // activatePremium. A pending purchase does nothing here and waits for a later update.
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                String string = purchase.getPurchaseToken();
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(string).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeCallback(26,this,purchase));
            }else {
                activatePremium(purchase);
            }
        } else {
            purchase.getPurchaseState();
        }
    }

    /**
     * Appends without clearing, unlike processProductDetailsResult, so each successful call adds
     * its list after any details already held.
     */
    private void addProductDetails(BillingResult billingResult, List list ){
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null){
            productDetailsList.addAll(list);
        }
    }

    /**
     * Repeats the onCreate query once the connection is ready; the numeric code given to the
     * dispatcher differs from the one used in onCreate.
     */
    private void queryProductDetails(){
        QueryProductDetailsParams.Product.Builder builder1 = QueryProductDetailsParams.Product.newBuilder();
        builder1.setProductId(SKU);
        builder1.setProductType("subs");

        List<QueryProductDetailsParams.Product> list = List.of(builder1.build());
        QueryProductDetailsParams.Builder builder2 = QueryProductDetailsParams.newBuilder();
        builder2.setProductList(list);
        QueryProductDetailsParams params = builder2.build();
        billingClient.queryProductDetailsAsync(params, new BillingCallbackDispatcher(this, 1));

    }

    private void updateSubPrice(String newPrice) {
        sub_price.setText(newPrice);
    }

    /**
     * Activation happens only if Play confirms the acknowledgement with OK; any other code leaves
     * the purchase unacknowledged and shows a support message.
     */
    private void onAcknowledged(Purchase purchase, BillingResult billingResult){
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            activatePremium(purchase);
        }else {
            showErrorToast("Failed to activate premium, Contact support!");
        }
    }

    /**
     * Ends in restartApp whether or not the purchase carries an order ID.
     */
    private void activatePremium(Purchase purchase){
        String orderId = purchase.getOrderId();
        if(!TextUtils.isEmpty(orderId)){
        }
        restartApp();
    }

    /**
     * With NEW_TASK and CLEAR_TOP, an existing MainActivity is brought forward and the activities
     * above it are cleared; finish() then closes this screen as well.
     */
    private void restartApp(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Buys the first product details entry with its first subscription offer; with no details
     * loaded, only the failure toast is shown.
     */
    private void launchPurchaseFlow() {
        if (productDetailsList.isEmpty()) {
            showBillingFailureToast();
            return;
        }

        ProductDetails productDetails = productDetailsList.get(0);

        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(productDetails);

        // The offer token picks which subscription offer is bought; an empty token is thrown as
        // IllegalArgumentException instead of being reported with a toast.
        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }

        productParamsBuilder.setOfferToken(offerToken);

        // Create ProductDetailsParams
        BillingFlowParams.ProductDetailsParams productDetailsParams = productParamsBuilder.build();

        // Wrap in an unmodifiable list
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                Collections.unmodifiableList(new ArrayList<>(Arrays.asList(productDetailsParams)));

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        // launchBillingFlow returns once the purchase sheet is shown or has failed to show; the
        // purchase itself comes back later through the PurchasesUpdatedListener set in onCreate.
        BillingResult billingResult = billingClient.launchBillingFlow(this, billingFlowParams);

        // A non-OK result here means the purchase sheet could not be opened, not that a payment
        // failed.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            showBillingFailureToast();
        }
    }


    // UTILS

    private void showErrorToast(String message) {
        // Uses LENGTH_LONG, unlike the billing failure toast, so support messages stay on screen
        // longer.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void showBillingFailureToast() {
        Toast.makeText(this, "Failed to set up billing. Please try again later.", Toast.LENGTH_SHORT).show();
    }

    private void hideKeyboard() {
        // Needs a focused view to supply the window token; with nothing focused the keyboard is
        // left as it is.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Pads the view by the system bar insets on every side and returns the insets unchanged, so
     * child views still receive them.
     */
    private static WindowInsetsCompat applyInsetsToView(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    // CALLBACKS

    private void showAlertDialog(){
        // Shown after a Razorpay error; the Yes and No buttons both close the dialog and then the
        // whole screen, and dismissing it any other way leaves the screen open.
        CustomDialogue customDialogue = new CustomDialogue(this);
        customDialogue.showDialogueWithPreset(
                CustomDialogue.DialoguePreset.RAZORPAY_CANCELLED_DIALOGUE,
                new CustomDialogue.DismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                },
                new CustomDialogue.YesButtonListener() {
                    @Override
                    public void onYesButtonClick() {
                        customDialogue.getDialog().dismiss();
                        finish();
                    }
                },
                new CustomDialogue.NoButtonListener() {
                    @Override
                    public void onNoButtonClick() {
                        customDialogue.getDialog().dismiss();
                        finish();
                    }
                }
        );
    }

    /**
     * Starts activation only when the message contains "Successful", so "Successful" and "Payment
     * Successful" go ahead while "Payment Failed", "Payment Canceled" and "Payment Status Unknown"
     * only show the failure toast. The request is enqueued on OkHttp's background thread, which is
     * why every dialog and toast below is wrapped in runOnUiThread.
     */
    private void showPaymentResult(String message, String transactionID, String code) {
        if (message.contains("Successful")) {
            Constants.pd.show();
            // The server learns the payment through headers: the transaction ID joined with the
            // "BkashAutomated_" prefix, SUB_DAYS and this device's ID.
            apiBuilder.getApiClient().newCall(getActivatePremium(helper.getDeviceId(),PaymentIdFormatter.concat("BkashAutomated_",transactionID),SUB_DAYS)).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            Constants.pd.dismiss();
                            Toast.makeText(OrderConfirmation.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();

                        }
                    });
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Constants.pd.dismiss();
                                Toast.makeText(OrderConfirmation.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // The body is read on the background thread; a response body can be read
                        // only once, so the string is kept for parsing.
                        String responseData = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            // JSONObject.getString turns a boolean true into the string "true", so
                            // a boolean or string success field both pass; a missing field throws
                            // JSONException and lands in the catch below.
                            String successValue = jsonObject.getString("success");
                            if(successValue.contains("true")){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Constants.pd.dismiss();
                                        Toast.makeText(OrderConfirmation.this, "Activated Premium, Restarting!", Toast.LENGTH_SHORT).show();
                                        // finishAndRemoveTask removes this task from recents, so
                                        // the newly started MainActivity is what the user returns
                                        // to.
                                        startActivity(new Intent(OrderConfirmation.this, MainActivity.class));
                                        finishAndRemoveTask();
                                    }
                                });
                            }else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Constants.pd.dismiss();
                                        Toast.makeText(OrderConfirmation.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    e.printStackTrace();
                                    Constants.pd.dismiss();
                                    Toast.makeText(OrderConfirmation.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                }
            });
        } else {
            Toast.makeText(OrderConfirmation.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onExternalWalletSelected(String s, PaymentData paymentData) {

    }

    /**
     * The shared dialog in Constants.pd is dismissed if still showing, so it does not outlive its
     * activity window and leak it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Constants.pd != null) {
            if (Constants.pd.getDialog().isShowing()) {
                Constants.pd.dismiss();
            }
        }
    }

    /**
     * Paired with onResume: MainApplication holds this activity as current only while it is in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        MainApplication.setCurrentActivity(null);
    }

    /**
     * Every Razorpay error, whatever its code, leads to the same cancel dialog.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            showAlertDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Razorpay payment ID is appended to "Razorpay" with no separator, so ID abc123 is sent as
     * "Razorpaycabc123" minus the extra letter, that is "Razorpayabc123". Unlike the bKash path,
     * no progress dialog is shown while activation runs.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {
            apiBuilder.getApiClient().newCall(getActivatePremium(helper.getDeviceId(),"Razorpay" + s,SUB_DAYS)).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            Toast.makeText(OrderConfirmation.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OrderConfirmation.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        String responseData = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            String successValue = jsonObject.getString("success");
                            if(successValue.contains("true")){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(OrderConfirmation.this, "Activated Premium, Restarting!", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(OrderConfirmation.this, MainActivity.class));
                                        finishAndRemoveTask();
                                    }
                                });
                            }else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        Toast.makeText(OrderConfirmation.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    e.printStackTrace();
                                    Toast.makeText(OrderConfirmation.this, "Failed to activate premium, Contact support!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
        BillingClient billingClient = this.billingClient;
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        builder.setProductType("subs");
        billingClient.queryPurchasesAsync(builder.build(), new BillingCallbackDispatcher(this,0));
    }

    // DATA CALLBACKS

    private void processCreatePaymentResponse(CreatePaymentResponse data){
        // Only status code "0000" counts as success; the payment ID is saved in Constants for the
        // later execute step, and the bKash URL opens in BkashPaymentMethod. Any other code shows
        // the server's status message.
        if (data != null) {
            if ("0000".equals(data.getStatusCode())) {
                Constants.paymentIDBkash = data.getPaymentID();
                Constants.pd.dismiss();
                Intent intent = new Intent(OrderConfirmation.this, BkashPaymentMethod.class);
                intent.putExtra("bKashUrl", data.getBkashURL());
                intent.putExtra("paymentID", data.getPaymentID());
                startActivity(intent);
            } else {
                Toast.makeText(this, data.getStatusMessage(), Toast.LENGTH_SHORT).show();
                Constants.pd.dismiss();
            }
        } else {
            Toast.makeText(this, "Failed to refresh data!", Toast.LENGTH_SHORT).show();
            Constants.pd.dismiss();
        }
    }

    /**
     * Any non-null execute response is passed on as successful with its transaction ID; a null
     * response falls back to asking bKash for the payment's status through queryBkashPayment.
     */
    private void processExecutePaymentResponse(ExecutePaymentResponse data){
        if (data != null) {
            Constants.pd.dismiss();
            showPaymentResult("Successful",data.getTrxID(),data.getStatusCode());
        } else {
            Toast.makeText(this, "Failed to refresh data!", Toast.LENGTH_SHORT).show();
            queryBkashPayment();
        }
    }

    /**
     * "Initiated" starts the bKash flow again from the token grant; "Completed" passes a message
     * containing "Successful" and so activates premium; every other status, including unknown
     * ones, only ends in the failure toast inside showPaymentResult.
     */
    private void processQueryPaymentResponse(QueryPaymentResponse data){
        if (data != null) {
            Constants.pd.dismiss();
            switch (data.getTransactionStatus()) {
                case "Initiated":
                    grantBkashToken();
                    break;
                case "Completed":
                    showPaymentResult("Payment Successful",data.getStatusMessage(),data.getStatusCode());
                    break;
                case "Failed":
                    showPaymentResult("Payment Failed",data.getStatusMessage(),data.getStatusCode());
                    break;
                case "Canceled":
                    showPaymentResult("Payment Canceled",data.getStatusMessage(),data.getStatusCode());
                    break;
                default:
                    showPaymentResult("Payment Status Unknown",data.getStatusMessage(),data.getStatusCode());
                    break;
            }
        } else {
            Toast.makeText(this, "Failed to refresh data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the held details with the new list, clearing first, so two answers to the same
     * query leave one copy. Only the first product's first offer and its first pricing phase
     * supply the price text.
     */
    private void processProductDetailsResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null && !productDetailsList.isEmpty()) {
            this.productDetailsList.clear();
            this.productDetailsList.addAll(productDetailsList);

            int size = productDetailsList.size();

            ProductDetails productDetails = productDetailsList.get(0);
            ProductDetails.PricingPhase pricingPhase = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
            String formattedPrice = pricingPhase.getFormattedPrice();
            long priceAmountMicros = pricingPhase.getPriceAmountMicros();
            // Play gives prices in micros, millionths of the currency unit: 4990000 micros gives
            // 4.99.
            double amountInUsd = priceAmountMicros / 1000000.0;

            runOnUiThread(new ErrorRunnable(17,this,formattedPrice));
        } else {
            runOnUiThread(new FailureRunnable(this,23));
        }
    }

    private void processRestoredPurchases(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK result returns at once, so no purchase in the list is looked at.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }

        for (Purchase purchase : purchases) {
            int purchaseState = purchase.getPurchaseState();
            // Only purchased, unacknowledged subscriptions are verified again, so a purchase
            // already acknowledged does not restart the app on each resume.
            if (purchaseState == Purchase.PurchaseState.PURCHASED &&
                    !purchase.isAcknowledged()) {
                verifySubPurchase(purchase);
            }
        }
    }

    /**
     * The session token is stored before the status check, so Constants.sessionIdToken holds
     * whatever the last grant response carried. On "0000" the create-payment call starts, and its
     * response handler opens the bKash page.
     */
    private void processGrantTokenResponse(GrantTokenResponse data){
        if (data != null) {
            try {
                Constants.sessionIdToken = data.getIdToken();
                if ("0000".equals(data.getStatusCode())) {
                    createBkashPayment();
                    Constants.pd.dismiss();
                } else {
                    Constants.pd.dismiss();
                    Toast.makeText(this,data.getStatusMessage(),Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, "Failed to refresh data!", Toast.LENGTH_SHORT).show();
            Constants.pd.dismiss();
        }
    }

        // API CALLBACKS

    private void grantBkashToken(){
        // The observer is attached before the API call so the token response, posted to the view
        // model's LiveData, reaches processGrantTokenResponse by way of the dispatcher.
        viewModel.getGrantTokenObserver().observe(this,new ObserverDispatcher(this,0));
        viewModel.grantTokenApiCall();
    }

    private void createBkashPayment() {
        // Uses the session token and amount already stored in Constants by the earlier steps.
        viewModel.getCreatePaymentObserver().observe(this, new ObserverDispatcher(this,1));
        viewModel.createPaymentApiCall();
    }

    private void executeBkashPayment() {
        // Reached from the Constants.liveData observer, after the bKash page has set that flag to
        // true.
        viewModel.getExecutePaymentObserver().observe(this, new ObserverDispatcher(this,3));
        viewModel.executePaymentApiCall();
    }

    private void queryBkashPayment() {
        // Only used when an execute call gives back no data, to find out whether the payment went
        // through anyway.
        viewModel.getQueryPaymentObserver().observe(this, new ObserverDispatcher(this,2));
        viewModel.queryPaymentApiCall();
    }

    /**
     * The form body is empty; payment ID, days and device ID all travel as headers. header() is
     * used for Authorization so any earlier value is replaced, while addHeader would add a second
     * copy.
     */
    private Request getActivatePremium(String deviceId, String paymentId, String days) {
        FormBody body = new FormBody.Builder()
                .build();

        Request.Builder builder = new Request.Builder();
        builder.url(ApiBuilder.API_ENDPOINT_BASE + "/activatePremium");
        builder.post(body);
        builder.addHeader("payment-method", paymentId);
        builder.addHeader("days", days);
        builder.addHeader("device-id", deviceId);
        builder.header("Authorization", "Bearer " + helper.GenerateAuthorization());
        return builder.build();
    }

    /**
     * Opens Razorpay Checkout in INR for this subscription; results come back through
     * onPaymentSuccess and onPaymentError.
     */
    public void startPayment() {

        final Checkout checkout = new Checkout();

        // Razorpay API key
        checkout.setKeyID(ConfigRazorPay.API_KEY);

        // Disable full screen
        checkout.setFullScreenDisable(true);

        try {

            JSONObject options = new JSONObject();

            options.put("name", "Singapore VPN");
            options.put("description", SUB_NAME);
            options.put("send_sms_hash", true);
            options.put("allow_rotation", true);
            options.put("image", "https://play-lh.googleusercontent.com/IOu4UnMihLsiq4UNd7-_LxhLbJtkHmc_YZorwqlRbEqxaJehQl8GAcdGSVqHxM4iEX4=w240-h480");

            options.put("currency", "INR");

            // Billing amount
            String amount = String.format(Locale.US, "%.0f", (Float.parseFloat(SUB_USD) * Float.parseFloat(SUB_DOLLAR_RATE_IND) * 100));
            options.put("amount", amount);
            JSONObject object = new JSONObject();
            object.put("email", "");
            object.put("contact", "");
            options.put("prefill", object);
            options.put("theme.hide_topbar", false);
            checkout.open(OrderConfirmation.this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    // DISPATCH ENTRY POINTS

    public static void dispatchBillingFailure(OrderConfirmation confirmation) {
        // These static entry points forward to private handlers of the given activity, so code
        // outside the class can deliver results without the handlers being public.
        confirmation.showBillingFailureToast();
    }

    public static void dispatchSubPrice(OrderConfirmation confirmation, String newPrice) {
        confirmation.updateSubPrice(newPrice);
    }

    public static void dispatchGrantTokenResponse(OrderConfirmation confirmation, GrantTokenResponse data) {
        confirmation.processGrantTokenResponse(data);
    }

    /**
     * Static like applyInsetsToView, since padding a view with insets needs no activity state.
     */
    public static WindowInsetsCompat dispatchInsets(View view, WindowInsetsCompat insets) {
        return applyInsetsToView(view, insets);
    }

    public static void dispatchProductDetailsResult(OrderConfirmation confirmation, BillingResult billingResult, ArrayList list) {
        confirmation.processProductDetailsResult(billingResult, list);
    }

    public static void dispatchExecutePaymentResponse(OrderConfirmation confirmation, ExecutePaymentResponse data) {
        confirmation.processExecutePaymentResponse(data);
    }

    public static void dispatchAddProductDetails(OrderConfirmation confirmation, BillingResult billingResult, ArrayList list) {
        confirmation.addProductDetails(billingResult, list);
    }

    public static void dispatchCreatePaymentResponse(OrderConfirmation confirmation, CreatePaymentResponse data) {
        confirmation.processCreatePaymentResponse(data);
    }

    public static void dispatchRestoredPurchases(OrderConfirmation confirmation, BillingResult billingResult, List list) {
        confirmation.processRestoredPurchases(billingResult, list);
    }

    public static void dispatchAcknowledged(OrderConfirmation confirmation, Purchase purchase, BillingResult billingResult) {
        confirmation.onAcknowledged(purchase, billingResult);
    }

    public static void dispatchQueryPaymentResponse(OrderConfirmation confirmation, QueryPaymentResponse data) {
        confirmation.processQueryPaymentResponse(data);
    }


    /**
     * Rows come straight from ApiBuilder.manualPaymentMethodInstances by position; getItem and
     * getItemId are not used by anything here.
     */
    public class PaymentMethodAdapter extends BaseAdapter {

        private PaymentMethodAdapter() {
        }

        @Override
        public int getCount() {
            return ApiBuilder.manualPaymentMethodInstances.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // A fresh row is inflated on every call and convertView is not reused.
            View singlePaymentMethod = getLayoutInflater().inflate(R.layout.single_manual_payment_method, parent, false);

            LinearLayout root = (LinearLayout) singlePaymentMethod.findViewById(R.id.root);
            ImageView logo = (ImageView) singlePaymentMethod.findViewById(R.id.logo);
            TextView name = (TextView) singlePaymentMethod.findViewById(R.id.name);

            ManualPaymentMethodsInstance manualPaymentMethodsInstance = ApiBuilder.manualPaymentMethodInstances.get(position);


            // Picasso loads the logo asynchronously, so the row can appear before its image does.
            Picasso.get().load(manualPaymentMethodsInstance.getImg_link()).into(logo);

            name.setText(manualPaymentMethodsInstance.getMethod_name());


            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads havePendingManual when the row is tapped, which still holds the value
                    // computed in onCreate.
                    if(havePendingManual){
                        Toast.makeText(OrderConfirmation.this, "You already have pending purchase, Please contact support!", Toast.LENGTH_SHORT).show();
                    }else {
                        // ManualPayment gets the chosen method through its static fields, which
                        // must be set before startActivity since that screen reads them once it
                        // opens.
                        ManualPayment._id = manualPaymentMethodsInstance.getId();
                        ManualPayment.METHOD_NAME = manualPaymentMethodsInstance.getMethod_name();
                        ManualPayment.DAYS = SUB_DAYS;
                        ManualPayment.IMAGE_LINK = manualPaymentMethodsInstance.getImg_link();
                        ManualPayment.CREDENTIAL = manualPaymentMethodsInstance.getCredential();
                        ManualPayment.INSTRUCTION = manualPaymentMethodsInstance.getInstruction();
                        startActivity(new Intent(OrderConfirmation.this, ManualPayment.class));
                    }
                }
            });

            return singlePaymentMethod;
        }
    }

    /**
     * Sizes a ListView to show all rows at once, since it sits inside a scrolling layout. For 3
     * rows of 60px with a 1px divider the height is 180 + 1 * 2 = 182; with no rows it is 0.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is built and measured at the list's exact width with unbounded height, so
            // getWidth() must already be non-zero, which is why onCreate posts this call.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(
                    View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Wraps a click listener so that clicks within one second of the last accepted click are
     * dropped. With a click accepted at 5000ms, one at 5400ms is ignored since 400 < 1000, and one
     * at 6200ms runs since 1200 >= 1000.
     */
    public static class SafeClickListener implements View.OnClickListener {
        private final View.OnClickListener action;
        private static final long DEBOUNCE_TIME = 1000; // 1 second
        private long lastClickTime = 0;

        public SafeClickListener(View.OnClickListener action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // elapsedRealtime keeps counting through deep sleep and is not moved by changes to the
            // wall clock, so the gap between clicks is measured reliably.
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < DEBOUNCE_TIME) {
                return;
            }
            // Only accepted clicks update the time, so the window is counted from the last click
            // that ran, not from the last tap.
            lastClickTime = now;
            action.onClick(v);
        }
    }


}
