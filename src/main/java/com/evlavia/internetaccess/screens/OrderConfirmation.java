/*
 * Shows the plan passed in the product_* extras and offers two ways to pay for it. The manual
 * gateways come from the shared GlobalViewModel as a JSON array, are rebuilt into a list whose
 * rows carry the plan's day count, and a tap opens ManualPaymentSubmission with that gateway's
 * extras. Google Play payment connects the billing client on tap, queries the subscription by
 * productSku and launches the flow with its first offer. Purchases come back to
 * onPurchasesUpdated, and each purchase token goes to the view model for verification. The screen
 * closes only once the view model reports premium. The billing client is built in onCreate and
 * ended in onDestroy.
 */
package com.evlavia.internetaccess.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.adapters.ManualGatewayAdapter;
import com.evlavia.internetaccess.databinding.ActivityOrderConfirmationBinding;
import com.evlavia.internetaccess.models.ManualGateway;
import com.evlavia.internetaccess.utils.StatusBarUtils;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The S line's order screen for the plan picked on the Subscription tab (the product_* extras):
 * pay through Google Play (the back end verifies the purchase), or by hand through one of the
 * back end's manual gateways (ManualPaymentSubmission with the gateway_* extras). The history icon
 * lists the manual payments sent.
 */
public class OrderConfirmation extends AppCompatActivity implements PurchasesUpdatedListener {
    public ActivityOrderConfirmationBinding binding;
    public GlobalViewModel viewModel;
    public BillingClient billingClient;
    /**
     * productSku is the Play product id that is both queried and sent for verification. Name and
     * price are only shown and passed on to manual submission.
     */
    public String productName, productPrice, productSku;
    /**
     * Without the extra this is 0, and that 0 is copied into every gateway row.
     */
    public int dayCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        StatusBarUtils.apply(this);
        binding = ActivityOrderConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = ((MainApplication) getApplication()).getViewModel(GlobalViewModel.class);
        Intent intent = getIntent();
        productName = intent.getStringExtra("product_name");
        productPrice = intent.getStringExtra("product_price");
        productSku = intent.getStringExtra("product_sku");
        dayCount = intent.getIntExtra("product_day_count", 0);
        binding.tvSelectedPlan.setText(productName);
        binding.tvPlanPrice.setText(productPrice);
        binding.tvPlanDuration.setText(intent.getStringExtra("product_duration"));
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivHistory.setOnClickListener(v -> startActivity(new Intent(this, ManualPaymentHistory.class)));
        binding.textViewPrivacyPolicy.setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicy.class)));
        binding.textViewTerms.setOnClickListener(v -> startActivity(new Intent(this, TermsAndConditions.class)));
        // No Stripe payment is joined to this screen (see the README).
        binding.stripePayCard.setVisibility(View.GONE);
        binding.btnPayWithStripe.setVisibility(View.GONE);
        binding.rvManualGateways.setLayoutManager(new LinearLayoutManager(this));
        // The observer is tied to this activity's lifecycle, and each new array replaces the whole
        // list.
        viewModel.getManualGateways().observe(this, this::showGateways);
        // The Play Billing library will not build a client without enablePendingPurchases.
        billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        binding.btnPayWithGoogle.setOnClickListener(v -> payWithGoogle());
    }

    @Override
    protected void onDestroy() {
        // The connection is ended before the activity is torn down.
        billingClient.endConnection();
        super.onDestroy();
    }

    /** The back end's gateways, each offering the plan's days. */
    public final void showGateways(JSONArray gateways) {
        List<ManualGateway> list = new ArrayList<>();
        // A null array leaves the list empty, which shows no gateways.
        for (int i = 0; gateways != null && i < gateways.length(); i++) {
            JSONObject g = gateways.optJSONObject(i);
            list.add(new ManualGateway(g.optString("_id"), g.optString("name"), g.optString("img"),
                    g.optString("instruction"), g.optString("credential"), dayCount));
        }
        // Each new array gets a new adapter, and a tapped row calls openGateway.
        binding.rvManualGateways.setAdapter(new ManualGatewayAdapter(list, this::openGateway));
    }

    public final void openGateway(ManualGateway gateway) {
        Intent intent = new Intent(this, ManualPaymentSubmission.class);
        intent.putExtra("gateway_id", gateway.getLabel());
        intent.putExtra("gateway_name", gateway.getHost());
        intent.putExtra("gateway_credential", gateway.getPassword());
        intent.putExtra("gateway_instruction", gateway.getProtocol());
        intent.putExtra("gateway_days", gateway.getPort());
        intent.putExtra("gateway_img", gateway.getLocation());
        intent.putExtra("product_name", productName);
        intent.putExtra("product_price", productPrice);
        startActivity(intent);
    }

    public final void payWithGoogle() {
        // Each tap starts a connection. Only an OK setup goes on to the query, and any other code
        // or a disconnect shows nothing.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) queryProduct();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryProduct() {
        // A single product of type SUBS is queried, keyed by the sku from the intent.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productSku)
                        .setProductType(BillingClient.ProductType.SUBS).build())).build();
        billingClient.queryProductDetailsAsync(params, (result, details) -> {
            // A missing product, or one with no subscription offers, stops here with a toast,
            // since the flow below needs an offer token.
            if (details == null || details.isEmpty() || details.get(0).getSubscriptionOfferDetails().isEmpty()) {
                Toast.makeText(this, "This plan is not available on Google Play", Toast.LENGTH_SHORT).show();
                return;
            }
            ProductDetails product = details.get(0);
            // The flow always uses the first offer's token.
            BillingFlowParams flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                            .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken()).build())).build();
            BillingResult started = billingClient.launchBillingFlow(this, flow);
            // A flow that fails to start is routed to onPurchasesUpdated with a null list, so the
            // user sees the same "Payment cancelled" toast.
            if (started.getResponseCode() != BillingClient.BillingResponseCode.OK) onPurchasesUpdated(started, null);
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Every non-OK code, a user cancel included, gives the same toast.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Toast.makeText(this, "Payment cancelled", Toast.LENGTH_SHORT).show();
        } else {
            for (Purchase purchase : purchases) {
                // Each purchase is verified separately against the same productSku.
                viewModel.verifySubscription(productSku, purchase.getPurchaseToken(), new GlobalViewModel.FeedbackCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // Both answers are posted to the UI thread because they show a toast or
                        // finish the activity.
                        runOnUiThread(() -> onVerified(message));
                    }

                    @Override
                    public void onError(String error) {
                        runOnUiThread(() -> Toast.makeText(OrderConfirmation.this, error, Toast.LENGTH_LONG).show());
                    }
                });
            }
        }
    }

    /** Premium only when the back end says so; then back to the Subscription tab. */
    public final void onVerified(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Boolean.TRUE.equals treats an unset premium value as false, so the screen stays open.
        if (Boolean.TRUE.equals(viewModel.getIsPremium().getValue())) finish();
    }
}
