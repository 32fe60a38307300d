/*
 * Shows the premium screen in one of two panels chosen by helper.isPremium(). Subscribers see the
 * payment method, purchase and expiry dates and days remaining; everyone else sees the purchase
 * panel. onCreate applies the theme, pads the root view for the system bars and, when the static
 * ApiBuilder.googleBillingInstances list is empty, fills it from a cached JSON string before
 * calling init. init binds the views, fills the chosen panel, attaches an adapter that draws one
 * row per billing plan and sizes the list to fit every row. Tapping a plan copies its fields into
 * static fields on OrderConfirmation and then starts that screen.
 */
package com.evlavia.internetaccess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.GoogleBillingInstance;

import org.json.JSONArray;

public class Premium extends AppCompatActivity {

    ScrollView premium_user_layout, buy_premium_layout;
    FrameLayout toolbar;
    ImageView toolbar_back, history;
    TextView toolbar_title, terms, policy;
    Helper helper;
    ListView subscription_list;
    ApiBuilder apiBuilder;
    TextView tv_purchase_date, tv_expire_date, tv_payment_method, tv_days_remaining;
    /**
     * Pads the root by the system bar insets and returns them unconsumed so child views still
     * receive them.
     */
    private static WindowInsetsCompat applySystemBarPadding(View view, WindowInsetsCompat windowInsets) {
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return windowInsets;
    }

    /**
     * Gives a ListView a fixed height equal to all its rows plus the dividers between them, so it
     * shows every row at once instead of scrolling by itself. Each row is built through the
     * adapter and measured with a zero spec, which Android treats as unspecified, so the row takes
     * its natural size. Example: three rows of 60 px with a 2 px divider give 180 + 2 × 2 = 184
     * px.
     */
    public static void setListViewHeightBasedOnItems(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the list keeps its current height.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        // Dividers sit only between rows, hence the count minus one. Math.max keeps the divider
        // term at zero for an empty list, which then gets a height of 0.
        params.height = totalHeight + (dividerHeight * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        toolbar_back = findViewById(R.id.toolbar_back);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Premium");
        toolbar_back.setOnClickListener(v -> finish());
        history = findViewById(R.id.history);
        premium_user_layout = findViewById(R.id.premium_user_layout);
        buy_premium_layout = findViewById(R.id.buy_premium_layout);
        terms = findViewById(R.id.terms);
        policy = findViewById(R.id.policy);
        subscription_list = findViewById(R.id.subscription_list);
        tv_purchase_date = findViewById(R.id.tv_purchase_date);
        tv_expire_date = findViewById(R.id.tv_expire_date);
        tv_payment_method = findViewById(R.id.tv_payment_method);
        tv_days_remaining = findViewById(R.id.tv_days_remaining);

        TextView premium_title_1, premium_title_2, feature_title_1, feature_description_1, feature_title_2,
                feature_description_2, feature_title_3, feature_description_3, txt_premium_features,
                txt_days_remaining, txt_premium_server, txt_advanced_feature, txt_live_chat;
        premium_title_1 = findViewById(R.id.premium_title_1);
        premium_title_2 = findViewById(R.id.premium_title_2);
        feature_title_1 = findViewById(R.id.feature_title_1);
        feature_description_1 = findViewById(R.id.feature_description_1);
        feature_title_2 = findViewById(R.id.feature_title_2);
        feature_description_2 = findViewById(R.id.feature_description_2);
        feature_title_3 = findViewById(R.id.feature_title_3);
        feature_description_3 = findViewById(R.id.feature_description_3);
        txt_premium_features = findViewById(R.id.txt_premium_features);
        txt_days_remaining = findViewById(R.id.txt_days_remaining);
        txt_premium_server = findViewById(R.id.txt_premium_server);
        txt_advanced_feature = findViewById(R.id.txt_advanced_feature);
        txt_live_chat = findViewById(R.id.txt_live_chat);


        // The subscriber panel and the purchase panel exclude each other: exactly one of them is
        // visible.
        if (helper.isPremium()) {
            premium_user_layout.setVisibility(View.VISIBLE);
            buy_premium_layout.setVisibility(View.GONE);
            String premiumBuyTime = helper.getPremiumBuyTime();
            // Only the text before the first T is shown, which is the date part of a date-time
            // stamp. A value with no T is shown whole.
            String[] timeData = premiumBuyTime.split("T");
            String premiumEndTime = helper.getPremiumEndTime();
            String[] endTimeData = premiumEndTime.split("T");
            tv_payment_method.setText("Payment Method: " + helper.getPaymentMethod());
            tv_purchase_date.setText("Purchase Date: " + timeData[0]);
            tv_expire_date.setText("Expire Date: " + endTimeData[0]);
            // Helper works out the days remaining from the full stored end time, not from the
            // trimmed date shown above.
            tv_days_remaining.setText(helper.calculateDaysRemaining(helper.getPremiumEndTime()));
        } else {

            premium_user_layout.setVisibility(View.GONE);
            buy_premium_layout.setVisibility(View.VISIBLE);
        }
        // The adapter is attached before the height pass, because setListViewHeightBasedOnItems
        // reads rows through it and returns early when there is no adapter.
        GoogleBillingAdapter adapter = new GoogleBillingAdapter();
        subscription_list.setAdapter(adapter);
        setListViewHeightBasedOnItems(subscription_list);
        policy.setOnClickListener(this::launchPrivacyPolicy);
        terms.setOnClickListener(this::launchTermsAndConditions);

        // The history icon is shown to subscribers and non-subscribers alike and opens the manual
        // payment history.
        history.setVisibility(View.VISIBLE);
        history.setOnClickListener(this::launchPaymentHistory);
    }

    private void launchPrivacyPolicy(View v) {
        Intent u = new Intent(Premium.this, PrivacyPolicy.class);
        startActivity(u);
    }

    private void launchTermsAndConditions(View v) {
        Intent u = new Intent(Premium.this, Terms.class);
        startActivity(u);
    }

    private void launchPaymentHistory(View v) {
        Intent u = new Intent(Premium.this, ManualPaymentHistory.class);
        startActivity(u);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_premium);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main),
                (v, windowInsets) -> applySystemBarPadding(v, windowInsets));
        // The billing list is static and outlives this activity, so it is rebuilt from the string
        // stored under processGoogleBilling only when it is empty. Any failure, such as text that
        // is not a JSON array, is printed and swallowed, and the screen still opens. This must run
        // before init, which builds the adapter and measures rows from this list.
        try {
            if (ApiBuilder.googleBillingInstances.isEmpty()) {
                JSONArray content = new JSONArray(helper.getString("processGoogleBilling"));
                ApiBuilder.processGoogleBilling(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiBuilder = new ApiBuilder(this);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        MainApplication.setCurrentActivity(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }

    public class GoogleBillingAdapter extends BaseAdapter {

        private GoogleBillingAdapter() {}

        @Override
        public int getCount() {
            // Counts rows straight from the shared static list that onCreate fills.
            return ApiBuilder.googleBillingInstances.size();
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
            // Every call inflates a new row. This also covers setListViewHeightBasedOnItems, which
            // passes null as convertView.
            convertView = getLayoutInflater().inflate(R.layout.item_subscription, parent, false);
            TextView subs_title, subs_description, subs_price, subs_duration;
            subs_title = convertView.findViewById(R.id.subs_title);
            subs_description = convertView.findViewById(R.id.subs_description);
            subs_price = convertView.findViewById(R.id.subs_price);
            subs_duration = convertView.findViewById(R.id.subs_duration);
            GoogleBillingInstance googleBillingInstance = ApiBuilder.googleBillingInstances.get(position);

            subs_title.setText(googleBillingInstance.getName());
            subs_description.setText(googleBillingInstance.getDescription());
            subs_price.setText(googleBillingInstance.getPrice());
            subs_duration.setText(googleBillingInstance.getDuration());

            FrameLayout main = convertView.findViewById(R.id.subscription);
            main.setOnClickListener(v -> handleSubscriptionClick(googleBillingInstance, v));
            return convertView;
        }

        /**
         * Hands the chosen plan to OrderConfirmation through its static fields, so they are all
         * set before the activity starts. Picking another plan later overwrites every one of them.
         */
        private void handleSubscriptionClick(GoogleBillingInstance billingInstance, View v) {
            OrderConfirmation.SUB_NAME = billingInstance.getName();
            OrderConfirmation.SUB_DAYS = billingInstance.getDay_count();
            OrderConfirmation.SKU = billingInstance.getSku();
            OrderConfirmation.SUB_PRICE = billingInstance.getPrice();
            OrderConfirmation.SUB_DURATION = billingInstance.getDuration();
            OrderConfirmation.SUB_USD = billingInstance.getUsd();
            OrderConfirmation.SUB_DAYS = billingInstance.getDay_count();
            OrderConfirmation.SUB_DOLLAR_RATE_IND = billingInstance.getDollar_rate_ind();
            OrderConfirmation.SUB_DOLLAR_RATE_BD = billingInstance.getDollar_rate_bd();
            OrderConfirmation.SUB_DESCRIPTION = billingInstance.getDescription();
            Intent intent = new Intent(Premium.this, OrderConfirmation.class);
            startActivity(intent);

        }
    }


}
