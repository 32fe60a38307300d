/*
 * Lists the user's manual payment submissions from ApiBuilder.manualPurchaseHistoryInstances, the
 * shared list that ManualPayment appends to after a successful submit. onCreate fills that list
 * from stored JSON only when it is empty. EGG then attaches HistoryAdapter and shows either the
 * list or a "No records found." message. The adapter reads the static list directly for both its
 * count and each row. While resumed, the activity is registered through
 * MainApplication.setCurrentActivity.
 */
package com.evlavia.internetaccess.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.models.ManualPurchaseHistoryInstance;

import org.json.JSONArray;

public class ManualPaymentHistory extends AppCompatActivity {
    Helper helper;
    TextView no_record;
    ListView manual_payment_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_manual_payment_history_d);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        TextView title = findViewById(R.id.toolbar_title);
        ImageView back = findViewById(R.id.toolbar_back);
        FrameLayout root = findViewById(R.id.toolbar);

        title.setText("Manual Payment Record");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // This is skipped when the list already has entries, so a locally added "verifying"
            // entry is kept. If parsing throws, the exception is printed, the list stays empty and
            // the empty-state text is shown.
            if (ApiBuilder.manualPurchaseHistoryInstances.isEmpty()) {
                ApiBuilder.processManualPaymentHistory(new JSONArray(helper.getString("processManualPaymentHistory")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EGG();
    }

    private void EGG() {
        no_record = findViewById(R.id.no_record);
        manual_payment_list = findViewById(R.id.manual_payment_list);
        HistoryAdapter adapter = new HistoryAdapter();
        manual_payment_list.setAdapter(adapter);
        no_record.setText("No records found.");
        // Visibility is chosen once here from the list size. It is not rechecked if the list
        // changes while this screen is open.
        if (ApiBuilder.manualPurchaseHistoryInstances.isEmpty()) {
            manual_payment_list.setVisibility(View.GONE);
            no_record.setVisibility(View.VISIBLE);
        } else {
            manual_payment_list.setVisibility(View.VISIBLE);
            no_record.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The activity is cleared on pause and set again on resume, so this screen is registered
        // only between onResume and onPause.
        MainApplication.setCurrentActivity(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }

    public class HistoryAdapter extends BaseAdapter {
        private HistoryAdapter() {}

        @Override
        public int getCount() {
            // The count comes straight from the shared static list, so it matches the positions
            // that getView reads.
            return ApiBuilder.manualPurchaseHistoryInstances.size();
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
            // A new row is inflated on every call instead of reusing convertView, so every row
            // starts from the layout's default status colour.
            convertView = getLayoutInflater().inflate(R.layout.single_manual_payment, parent, false);
            TextView method_name = convertView.findViewById(R.id.method_name);
            TextView transaction_id = convertView.findViewById(R.id.transaction_id);
            TextView status = convertView.findViewById(R.id.status);
            TextView message = convertView.findViewById(R.id.message);

            ManualPurchaseHistoryInstance mph = ApiBuilder.manualPurchaseHistoryInstances.get(position);
            method_name.setText(mph.getMethod_name());
            transaction_id.setText(mph.getTransaction_id());
            message.setText(mph.getMessage());
            status.setText(mph.getStatus());
            // "approved" shows in colorPrimary and "cancelled" in red. Any other status, such as
            // the "verifying" entries ManualPayment adds, keeps the default colour. The match is
            // exact and case-sensitive.
            if (mph.getStatus().equals("approved")) {
                status.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (mph.getStatus().equals("cancelled")) {
                status.setTextColor(getResources().getColor(R.color.red));
            }

            LinearLayout root = convertView.findViewById(R.id.main);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            return convertView;
        }
    }
}
