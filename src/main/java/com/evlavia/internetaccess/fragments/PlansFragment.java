/*
 * Runs the premium screen. A user whom helper reports as premium sees their payment method,
 * purchase date, expiry date and days left. Everyone else sees a list of plans taken from the
 * static list ApiBuilder.googleBillingInstances. That list is filled from a cached JSON string
 * when it is empty, and each plan's price is later overwritten with the price Google Play returns
 * for its SKU. Control runs from onCreateView to init, then setupBillingClient, the setup
 * callback, queryProductDetails and onProductDetailsResult, which rebuilds the list on the UI
 * thread. Tapping a plan copies its fields into static fields of OrderConfirmation and opens that
 * screen.
 */
package com.evlavia.internetaccess.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helpers.ApiBuilder;
import com.evlavia.internetaccess.helpers.Helper;
import com.evlavia.internetaccess.models.GoogleBillingInstance;
import com.evlavia.internetaccess.ui.OrderConfirmation;
import com.evlavia.internetaccess.ui.PrivacyPolicy;
import com.evlavia.internetaccess.ui.Terms;

import h2.D_2;

import j1.o_2;
import j1.u_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import u.a_2;
import u.g_2;
import u.h_2;
import u.i_2;

public class PlansFragment extends Fragment {
    Helper helper;
    ApiBuilder apiBuilder;
    ScrollView buy_premium_layout;
    ScrollView premium_user_layout;
    TextView terms, policy;

    ListView subscription_list;
    EditText tv_payment_method, tv_purchase_date, tv_expire_date;
    TextView tv_days_remaining;
    ImageView history;
    TextView premium_page_note;
    private a_2 billingClient;
    /**
     * Holds the product details from the last successful, non-empty query; each such result
     * replaces the whole list rather than merging into it.
     */
    private List<i_2> productDetailsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plans, container, false);
        // Helper needs requireContext, which is valid here because onCreateView only runs while
        // the fragment is attached.
        helper = new Helper(requireContext());
        helper.setTheme();
        apiBuilder = new ApiBuilder(requireContext());
        // init reads translations and premium state through helper, so helper must be assigned
        // before this call.
        init(view);

        try {
            // The plan list is static and shared by every instance, so it is parsed from the
            // cached string only when it is empty. Because init runs first, the row heights
            // measured in init come from the list as it stood then.
            if (ApiBuilder.googleBillingInstances.isEmpty()) {
                apiBuilder.processGoogleBilling(new JSONArray(helper.getString("processGoogleBilling")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Binds the views, fills the translated labels, shows either the premium or the buy layout,
     * starts billing setup and attaches the plan list.
     */
    private void init(View view) {
        premium_user_layout = view.findViewById(R.id.premium_user_layout);
        buy_premium_layout = view.findViewById(R.id.buy_premium_layout);
        terms = view.findViewById(R.id.terms);
        policy = view.findViewById(R.id.policy);
        subscription_list = view.findViewById(R.id.subscription_list);
        tv_purchase_date = view.findViewById(R.id.tv_purchase_date);
        tv_expire_date = view.findViewById(R.id.tv_expire_date);
        tv_payment_method = view.findViewById(R.id.tv_payment_method);
        tv_days_remaining = view.findViewById(R.id.tv_days_remaining);

        premium_page_note = view.findViewById(R.id.premium_page_note);
        TextView premium_title_1 = view.findViewById(R.id.premium_title_1);
        TextView premium_title_2 = view.findViewById(R.id.premium_title_2);
        // Each label asks helper for the text stored under its key and passes the English text as
        // the fallback.
        premium_page_note.setText(helper.getTranslatedText("premium_page_note", "Note: Your subscription will automatically renew until canceled. You can cancel your subscription at any time through your Google Play account settings. To avoid being charged for the next billing cycle, please ensure you cancel at least 24 hours before the current period ends."));
        premium_title_1.setText(helper.getTranslatedText("premium_title_1", "Upgrade to Premium"));
        premium_title_2.setText(helper.getTranslatedText("premium_title_2", "Unlock exclusive features, enjoy an ad-free experience, and get priority support with our premium version. Try premium for the best experience!"));
        TextView feature_title_1 = view.findViewById(R.id.feature_title_1);
        TextView feature_description_1 = view.findViewById(R.id.feature_description_1);
        TextView feature_title_2 = view.findViewById(R.id.feature_title_2);
        TextView feature_description_2 = view.findViewById(R.id.feature_description_2);
        TextView feature_title_3 = view.findViewById(R.id.feature_title_3);
        TextView feature_description_3 = view.findViewById(R.id.feature_description_3);

        feature_title_2.setText(helper.getTranslatedText("feature_title_2", "Unlimited Servers"));
        feature_title_1.setText(helper.getTranslatedText("feature_title_1", "No Ads"));
        feature_title_3.setText(helper.getTranslatedText("feature_title_3", "Unlock Features"));
        feature_description_1.setText(helper.getTranslatedText("feature_description_1", "Enjoy ads free experience"));
        feature_description_2.setText(helper.getTranslatedText("feature_description_2", "Enjoy servers from various location"));
        feature_description_3.setText(helper.getTranslatedText("feature_description_3", "Unlock global support & features"));
        policy.setText(helper.getTranslatedText("policy", "Privacy Policy"));
        terms.setText(helper.getTranslatedText("terms", "Terms & Conditionss"));

        TextView txt_premium_features = view.findViewById(R.id.txt_premium_features);
        TextView txt_days_remaining = view.findViewById(R.id.txt_days_remaining);
        TextView txt_premium_server = view.findViewById(R.id.txt_premium_server);
        TextView txt_advanced_feature = view.findViewById(R.id.txt_advanced_feature);
        TextView txt_live_chat = view.findViewById(R.id.txt_live_chat);
        txt_days_remaining.setText(helper.getTranslatedText("txt_days_remaining", "Days Remaining"));
        txt_premium_features.setText(helper.getTranslatedText("txt_premium_features", "Premium Features"));
        txt_premium_server.setText(helper.getTranslatedText("txt_premium_server", "Premium Servers"));
        txt_advanced_feature.setText(helper.getTranslatedText("txt_advanced_feature", "Advanced Features"));
        txt_live_chat.setText(helper.getTranslatedText("txt_live_chat", "24/7 Live Chat Support"));
        // Exactly one of the two scroll views is visible: the premium details or the purchase
        // list.
        if (helper.isPremium()) {
            premium_user_layout.setVisibility(View.VISIBLE);
            buy_premium_layout.setVisibility(View.GONE);
            // Each details line joins a translated label prefix with the raw value from helper.
            tv_payment_method.setText(helper.getTranslatedText("trx_details", "Payment Method: ") + helper.getPaymentMethod());
            tv_purchase_date.setText(helper.getTranslatedText("purchase_date_text", "Purchase Date: ") + helper.getPremiumBuyTime());
            tv_expire_date.setText(helper.getTranslatedText("expire_date_txt", "Expire Date: ") + helper.getPremiumEndTime());
            // The day count comes from the same end-time string that the expiry line shows.
            tv_days_remaining.setText(helper.calculateDaysRemaining(helper.getPremiumEndTime()));

        } else {
            premium_user_layout.setVisibility(View.GONE);
            buy_premium_layout.setVisibility(View.VISIBLE);

        }

        LinearLayout premium_header_layout = view.findViewById(R.id.premium_header_layout);
        LinearLayout premium_footer_layout = view.findViewById(R.id.premium_footer_layout);

        // Billing setup starts whether or not the user is premium, so Play prices are fetched even
        // while the buy layout is hidden.
        setupBillingClient();

        GoogleBillingAdapter googleBillingAdapter = new GoogleBillingAdapter();
        subscription_list.setAdapter(googleBillingAdapter);
        // The height is computed from the rows the adapter produces right now, so it has to be
        // computed again whenever the adapter changes, as refreshSubscriptionList does.
        setListViewHeightBasedOnItems(subscription_list);

        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), PrivacyPolicy.class));
            }
        });
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), Terms.class));
            }
        });

    }

    /**
     * Attaches a new adapter instead of notifying the old one and then measures the height again,
     * so both the rows and the height reflect the prices just written into the plans.
     */
    private void refreshSubscriptionList() {
        GoogleBillingAdapter googleBillingAdapter = new GoogleBillingAdapter();
        subscription_list.setAdapter(googleBillingAdapter);
        setListViewHeightBasedOnItems(subscription_list);
    }


    /**
     * Creates billingClient with a purchase callback that does nothing and starts its connection;
     * only a successful setup goes on to queryProductDetails. Because a disconnect calls this
     * method again, each reconnect replaces billingClient with a new object.
     */
    private void setupBillingClient() {
        Context context = requireContext();
        androidx.media3.exoplayer.drm.c_2 pendingPurchasesParams = new androidx.media3.exoplayer.drm.c_2(20);

        //Builds the billing client
        // Ensure the context is not null
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        u.b_2 builder = new u.b_2((billingResult, purchases) -> ignoreBillingResult(billingResult, purchases), context, pendingPurchasesParams);

        // The field is set before connecting so that queryProductDetails, reached from the setup
        // callback, uses this client.
        billingClient = builder;
        // Connects to the billing service; if the service disconnects, the client is built again.
        builder.c(new u.c_2() {
            @Override
            public void onBillingSetupFinished(@NonNull u.e billingResult) {
                // Only response code 0 counts as success. Any other code just logs the message
                // from field b, and the plans keep their API prices.
                if (billingResult.a == 0) {
                    queryProductDetails();
                } else {
                    Log.e("Premium", "Billing setup failed: " + billingResult.b);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                setupBillingClient();
            }
        });
    }

    /*
       Queries Google Play for the details of every subscription SKU
       received from the API.
   */
    private void queryProductDetails() {
        ArrayList products = new ArrayList<>();

        // Add each Product.
        for (GoogleBillingInstance googleBillingInstance : apiBuilder.googleBillingInstances) {
            u_2 product = new u_2();
            product.a = googleBillingInstance.getSku();
            product.b = "subs";
            products.add(product.a());
        }

        k5.i_2 queryBuilder = new k5.i_2();
        queryBuilder.n(D_2.z(products));
        o_2 queryProductDetailsParams = new o_2(queryBuilder);
        // Results are handled in onProductDetailsResult
        billingClient.a(queryProductDetailsParams, (billingResult, list) -> onProductDetailsResult(billingResult, list));
    }

    /*
     * Purchase updates are not handled here.
     */
    private static void ignoreBillingResult(u.e billingResult, List purchases) {
        // No-op: The result is intentionally ignored
    }

    /*
    Copies the prices fetched from Google Play onto the matching
    subscriptions, then rebuilds the list on the UI thread.
   */
    private void onProductDetailsResult(u.e billingResult, List<i_2> productDetailsList) {
        // A failed or empty result changes nothing: the stored details, the plan prices and the
        // list all stay as they were.
        int response = billingResult.a;
        if (response == 0 && productDetailsList != null && !productDetailsList.isEmpty()) {
            this.productDetailsList.clear();
            this.productDetailsList.addAll(productDetailsList);

            for (i_2 t : productDetailsList) {
                String productId = t.c;
                // Price of the first pricing phase of the first offer
                String price = ((g_2) ((h_2) t.h.get(0)).b.a.get(0)).a;
                for (GoogleBillingInstance googleBillingInstance : apiBuilder.googleBillingInstances) {
                    // Matching uses the exact SKU string, and the loop breaks at the first hit, so
                    // a later plan with a duplicate SKU keeps its API price.
                    if (googleBillingInstance.getSku().equals(productId)) {
                        googleBillingInstance.setPrice(price);
                        break;
                    }
                }
            }
            // Show the updated prices on the UI thread.
            requireActivity().runOnUiThread(() -> refreshSubscriptionList());
        }
    }

    /**
     * Adds up each row's height by building the row through the adapter and measuring it
     * unconstrained (0 is MeasureSpec.UNSPECIFIED), then adds one divider between each pair of
     * rows. For example, three rows of 80 px with a 2 px divider give 240 + 2 × 2 = 244 px. With
     * no rows, Math.max keeps the divider term at 0 instead of making it negative.
     */
    public static void setListViewHeightBasedOnItems(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing null as the recycled view makes the adapter build a new row for each
            // measurement.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Reads the static plan list directly, so its row count and contents follow whatever the list
     * holds whenever the ListView asks.
     */
    public class GoogleBillingAdapter extends BaseAdapter {
        private GoogleBillingAdapter() {
        }

        @Override
        public int getCount() {
            return apiBuilder.googleBillingInstances.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows are found by position inside getView, so no item object or distinct id is
            // supplied.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View mView = getLayoutInflater().inflate(R.layout.adapter_layout, viewGroup, false);
            TextView name = mView.findViewById(R.id.name);
            TextView description = mView.findViewById(R.id.description);
            TextView price = mView.findViewById(R.id.price);
            TextView days = mView.findViewById(R.id.days);
            GoogleBillingInstance googleBillingInstance = apiBuilder.googleBillingInstances.get(i);

            name.setText(googleBillingInstance.getName());
            description.setText(googleBillingInstance.getDescription());
            // Shows the price as stored on the plan: the API value until onProductDetailsResult
            // replaces it with the Play price.
            price.setText(googleBillingInstance.getPrice());
            days.setText(googleBillingInstance.getDuration());

            // The listener captures this row's plan, so a tap opens the confirmation for that row.
            mView.findViewById(R.id.layout).setOnClickListener(v -> openOrderConfirmation(googleBillingInstance, v));
            return mView;
        }

        /**
         * The target fields are static and shared, so they always hold the last plan tapped. All
         * of them are assigned before startActivity is called.
         */
        private void openOrderConfirmation(GoogleBillingInstance googleBillingInstance, View view) {
            OrderConfirmation.SUB_NAME = googleBillingInstance.getName();
            OrderConfirmation.SUB_DAYS = googleBillingInstance.getDay_count();
            OrderConfirmation.SKU = googleBillingInstance.getSku();
            OrderConfirmation.SUB_PRICE = googleBillingInstance.getPrice();
            OrderConfirmation.SUB_DURATION = googleBillingInstance.getDuration();
            OrderConfirmation.SUB_USD = googleBillingInstance.getUsd();
            OrderConfirmation.SUB_DOLLAR_RATE_IND = googleBillingInstance.getDollar_rate_ind();
            OrderConfirmation.SUB_DOLLAR_RATE_BD = googleBillingInstance.getDollar_rate_bd();
            OrderConfirmation.SUB_DESCRIPTION = googleBillingInstance.getDescription();
            startActivity(new Intent(requireContext(), OrderConfirmation.class));
        }
    }
}
