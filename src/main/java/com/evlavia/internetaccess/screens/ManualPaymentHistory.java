/*
 * Shows the user's manual payment requests, held in GlobalViewModel, as a list. onCreate builds
 * the views, wires the back button and then observes the view model's payment request LiveData.
 * Each emission goes to showPaymentRequests, which either shows the empty-state container or binds
 * a sorted copy of the list to a fresh PaymentRequestAdapter. initViews must run before the
 * listener and observer setup, because both use the views it looks up.
 */
package com.evlavia.internetaccess.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.adapters.PaymentRequestAdapter;
import com.evlavia.internetaccess.models.PaymentRequest;
import com.evlavia.internetaccess.utils.StatusBarUtils;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.util.ArrayList;
import java.util.Collections;

public class ManualPaymentHistory extends AppCompatActivity {
    
    public RecyclerView recyclerView;
    public LinearLayout emptyStateContainer;
    public ImageView backButton;
    public GlobalViewModel viewModel;
    public PaymentRequestAdapter adapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        StatusBarUtils.apply(this);
        setContentView(R.layout.activity_manual_payment_history);
        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // view is padded by the system bar insets on all four sides.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (main, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            main.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        
        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(GlobalViewModel.class);
        
        initViews();
        setupListeners();
        observeViewModel();
    }
    
    private void initViews() {
        backButton = findViewById(R.id.ivBack);
        recyclerView = findViewById(R.id.rvPaymentHistory);
        emptyStateContainer = findViewById(R.id.emptyStateContainer);
        
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    
    public final void setupListeners() {
        backButton.setOnClickListener(v -> onBackClicked(v));
    }
    
    public final void onBackClicked(View v) {
        finish();
    }
    
    public final void observeViewModel() {
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is at
        // least started and the observer is dropped on destroy; each delivered list rebuilds the
        // screen.
        viewModel.getPaymentRequests().observe(this, paymentRequests -> {
            showPaymentRequests(paymentRequests);
        });
    }
    
    public final void showPaymentRequests(ArrayList<PaymentRequest> paymentRequests) {
        if (paymentRequests == null || paymentRequests.isEmpty()) {
            // Show empty state
            emptyStateContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // Show list
            emptyStateContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            
            // Sorting a copy leaves the view model's own list in its original order.
            ArrayList<PaymentRequest> sortedList = new ArrayList<>(paymentRequests);
            // Sort in descending order; entries without a value go last
            Collections.sort(sortedList, (a, b) -> {
                // Compares getCancelUrl values in reverse string order, so "b" sorts before "a". A
                // null value counts as greater than any non-null one and lands after them, and two
                // nulls compare equal.
                if (a.getCancelUrl() == null) return b.getCancelUrl() == null ? 0 : 1;
                if (b.getCancelUrl() == null) return -1;
                return b.getCancelUrl().compareTo(a.getCancelUrl());
            });
            // A new adapter is created on every update instead of refreshing the existing one.
            adapter = new PaymentRequestAdapter(sortedList);
            recyclerView.setAdapter(adapter);
        }
    }
}
