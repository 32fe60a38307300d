/*
 * Shows the user's past feedback entries in a vertical list, or a placeholder layout when there
 * are none. onCreate attaches an observer to the shared view model's feedback LiveData and then
 * asks the view model to fetch the history. The fetched list reaches the screen only through that
 * observer; the fetch callback is used just to toast error messages. The view model is obtained
 * from the application object rather than from this activity.
 */
package com.evlavia.internetaccess.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.adapters.FeedbackAdapter;
import com.evlavia.internetaccess.utils.StatusBarUtils;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.util.ArrayList;

public class FeedbackHistory extends AppCompatActivity {

    private RecyclerView rvFeedback;
    private LinearLayout tvNoFeedback;
    private FeedbackAdapter adapter;
    private GlobalViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        
        StatusBarUtils.setupStatusBar(this);
        
        setContentView(R.layout.activity_feedback_history);
        // Pads the root view by the system bar insets, because edge-to-edge drawing would
        // otherwise let content sit under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        viewModel = ((MainApplication) getApplication()).getAppViewModel(GlobalViewModel.class);

        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());

        rvFeedback = findViewById(R.id.rv_feedback_history);
        tvNoFeedback = findViewById(R.id.tv_no_feedback);
        rvFeedback.setLayoutManager(new LinearLayoutManager(this));

        // Observe feedback list from ViewModel
        viewModel.getFeedbackList().observe(this, feedbackList -> {
            // Null and empty lists both show the placeholder; the adapter is left as is, so its
            // old rows stay bound to the hidden list.
            if (feedbackList != null && !feedbackList.isEmpty()) {
                rvFeedback.setVisibility(View.VISIBLE);
                tvNoFeedback.setVisibility(View.GONE);
                
                // The adapter is created once, on the first non-empty list, and every later
                // emission reuses it through updateList.
                if (adapter == null) {
                    adapter = new FeedbackAdapter(feedbackList);
                    rvFeedback.setAdapter(adapter);
                } else {
                    adapter.updateList(feedbackList);
                }
            } else {
                rvFeedback.setVisibility(View.GONE);
                tvNoFeedback.setVisibility(View.VISIBLE);
            }
        });

        // Load feedback history
        loadFeedbackHistory();
    }

    private void loadFeedbackHistory() {
        viewModel.fetchFeedbackHistory(new GlobalViewModel.FeedbackCallback() {
            @Override
            public void onSuccess(String message) {
                // Success is handled by observing LiveData
            }

            @Override
            public void onError(String error) {
                // Null or blank messages are dropped. The toast is posted with runOnUiThread so it
                // can be shown from whatever thread the view model calls back on.
                if (error != null && !error.trim().isEmpty()) {
                    runOnUiThread(() -> Toast.makeText(FeedbackHistory.this, error, Toast.LENGTH_SHORT).show());
                }
            }
        });
    }
}
