/*
 * Shows the subscription screen, switching between a plan list for free users and a details panel
 * for premium users. onCreateView first gets the shared GlobalViewModel, then binds views, wires
 * the toolbar and back handling, and subscribes to the view model's LiveData streams, all tied to
 * the view lifecycle. Each observer callback writes one label or refreshes the plan list, while
 * updateLabels pulls every current value at once when premium status turns on. Dates arrive as
 * ISO-style strings and are turned into display text and a whole-day countdown. The confirm button
 * passes the selected plan's fields to OrderConfirmation as intent extras.
 */
package com.evlavia.internetaccess.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.adapters.SubscriptionPlanAdapter;
import com.evlavia.internetaccess.models.GoogleBillingProduct;
import com.evlavia.internetaccess.screens.Dashboard;
import com.evlavia.internetaccess.screens.OrderConfirmation;
import com.evlavia.internetaccess.screens.PrivacyPolicy;
import com.evlavia.internetaccess.screens.TermsAndConditions;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Subscription extends Fragment {

    public TextView activePlanName, daysRemainingText, purchaseDateText, expiryDateText, paymentMethodText;
    public FrameLayout freeUserContainer;
    public LinearLayout premiumUserContainer;
    public RecyclerView plansRecyclerView;
    public SubscriptionPlanAdapter planAdapter;
    public GlobalViewModel viewModel;
    public GoogleBillingProduct selectedProduct = null;
    /**
     * Holds no value in any of the shown methods.
     */
    public View pendingView = null;
    public Button confirmButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        viewModel = ((MainApplication) requireActivity().getApplication()).getViewModel(GlobalViewModel.class);
        // Views are bound before observers are registered, so the first values that LiveData
        // delivers find their target views already set.
        bindViews(view);
        setupToolbar(view);
        registerBackCallback();
        observeViewModel();

        setupConfirmButton();

        return view;
    }

    private void bindViews(View view) {
        // Every lookup may return null, and each later use of these fields is guarded, so a layout
        // without one of these ids still loads.
        freeUserContainer = view.findViewById(R.id.freeUserSubscriptionContainer);
        premiumUserContainer = view.findViewById(R.id.premiumUserContainer);
        plansRecyclerView = view.findViewById(R.id.plansRecyclerView);
        confirmButton = view.findViewById(R.id.buttonConfirmSubscription);
        // Initialize RecyclerView and Adapter
        if (plansRecyclerView != null) {
            plansRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

            // The adapter is only created when the recycler exists; a null planAdapter later makes
            // updatePlans skip the list update.
            planAdapter = new SubscriptionPlanAdapter();

            plansRecyclerView.setAdapter(planAdapter);
        }
        activePlanName = view.findViewById(R.id.tvActivePlanName);
        daysRemainingText = view.findViewById(R.id.tvDaysRemaining);
        purchaseDateText = view.findViewById(R.id.tvPurchaseDate);
        expiryDateText = view.findViewById(R.id.tvExpiryDate);
        paymentMethodText = view.findViewById(R.id.tvPaymentMethod);
        TextView privacyPolicy = view.findViewById(R.id.textViewPrivacyPolicy);
        TextView terms = view.findViewById(R.id.textViewTerms);

        if (privacyPolicy != null) {
            privacyPolicy.setOnClickListener(this::openPrivacyPolicy);
        }

        if (terms != null) {
            terms.setOnClickListener(this::openTermsAndConditions);
        }
    }

    private void setupToolbar(View view) {
        View backButton = view.findViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this::onBackClicked);
        }
        View menuButton = view.findViewById(R.id.btn_menu);
        if (menuButton != null) menuButton.setVisibility(View.GONE);
        TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
        // The toolbar is shared with other screens, so this fragment shows the back button, hides
        // the menu button and sets its own title each time its view is created.
        if (toolbarTitle != null) toolbarTitle.setText("Subscription");
    }

    private void onBackClicked(View v) {
        if (getActivity() != null) {
            // Routes through the activity's back dispatcher, so the callback registered in
            // registerBackCallback also handles this toolbar button.
            getActivity().onBackPressed();
        }
    }

    private void openPrivacyPolicy(View v) {
        Intent intent = new Intent(requireContext(), PrivacyPolicy.class);
        startActivity(intent);
    }

    public final void openTermsAndConditions(View v) {
        Intent intent = new Intent(requireContext(), TermsAndConditions.class);
        startActivity(intent);
    }

    private void registerBackCallback() {
        // Bound to the view lifecycle, so the callback is removed when this fragment's view is
        // destroyed and it does not stack up across recreations.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Inside Dashboard, back switches to the first tab and the callback stays
                        // enabled for the next press.
                        if (getActivity() instanceof Dashboard) {
                            ((Dashboard) getActivity()).navigateToTab(0);
                        } else {
                            // Disabling first is required: otherwise the activity's onBackPressed
                            // would dispatch to this same callback again instead of falling
                            // through to the default handling.
                            setEnabled(false);
                            requireActivity().onBackPressed();
                        }
                    }
                });
    }

    private void observeViewModel() {
        viewModel.getIsPremium().observe(getViewLifecycleOwner(), this::onPremiumStatusChanged);
        viewModel.getExpiryDate().observe(getViewLifecycleOwner(), this::updateExpiryDate);
        viewModel.getPurchaseDate().observe(getViewLifecycleOwner(), this::updatePurchaseDate);
        viewModel.getPaymentMethod().observe(getViewLifecycleOwner(), this::updatePaymentMethod);
        viewModel.getActivePlan().observe(getViewLifecycleOwner(), this::updatePlanName);

        // The products stream only refills the plan list; plan names shown in the premium panel
        // are looked up from its current value when the active plan changes.
        viewModel.getProducts().observe(getViewLifecycleOwner(), this::updatePlans);
    }


    public final void onPremiumStatusChanged(Boolean isPremium) {
        // A null status, such as before any value is posted, counts as not premium.
        setPremiumState(isPremium != null && isPremium);
    }

    public final void setPremiumState(boolean isPremiumState) {
        if (freeUserContainer != null) {
            freeUserContainer.setVisibility(isPremiumState ? View.GONE : View.VISIBLE);
        }
        if (premiumUserContainer != null) {
            premiumUserContainer.setVisibility(isPremiumState ? View.VISIBLE : View.GONE);
        }
        // Labels are only refilled when switching to premium, since the free layout does not show
        // them.
        if (isPremiumState) {
            updateLabels();
        }
    }

    public final void updateLabels() {
        // Reads the current values directly instead of waiting for each observer, so the panel is
        // filled at once even if premium status arrives after the other values.
        String planId = viewModel.getActivePlan().getValue();
        if (activePlanName != null && planId != null) {
            // Try to find the friendly name in the loaded products list
            List<GoogleBillingProduct> products = viewModel.getProducts().getValue();
            boolean found = false;
            if (products != null) {
                for (GoogleBillingProduct p : products) {
                    // A plan matches on either its product id or its SKU; the first match wins.
                    if ((p.getProductId() != null && p.getProductId().equals(planId)) || (p.getSku() != null && p.getSku().equals(planId))) {
                        activePlanName.setText(p.getName());
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                activePlanName.setText(formatPlanName(planId));
            }
        }
        String paymentMethod = viewModel.getPaymentMethod().getValue();
        if (paymentMethodText != null && paymentMethod != null && !paymentMethod.isEmpty()) {
            paymentMethodText.setText(formatPaymentMethod(paymentMethod));
        }
        String purchaseDate = viewModel.getPurchaseDate().getValue();
        if (purchaseDateText != null && purchaseDate != null && !purchaseDate.isEmpty()) {
            purchaseDateText.setText(formatDate(purchaseDate));
        }
        String expiryDate = viewModel.getExpiryDate().getValue();
        if (expiryDateText != null && expiryDate != null && !expiryDate.isEmpty()) {
            expiryDateText.setText(formatDate(expiryDate));
        }
    }

    public final String formatPlanName(String planId) {
        if (planId == null) return "Premium";
        // Underscores become spaces and each word is capitalised, e.g. "premium_monthly" gives
        // "Premium Monthly Plan"; empty pieces from doubled separators are skipped.
        String[] parts = planId.replace("_", " ").split(" ");
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!part.isEmpty()) {
                builder.append(Character.toUpperCase(part.charAt(0)))
                        .append(part.substring(1).toLowerCase())
                        .append(" ");
            }
        }
        return builder.toString().trim() + " Plan";
    }

    public final void updatePurchaseDate(String isoDate) {
        if (purchaseDateText != null) {
            // The literal text "null" is treated the same as a missing value and shown as "N/A".
            if (isoDate != null && !isoDate.isEmpty() && !"null".equals(isoDate)) {
                purchaseDateText.setText(formatDate(isoDate));
            } else {
                purchaseDateText.setText("N/A");
            }
        }
    }

    public final void updateExpiryDate(String isoDate) {
        if (isoDate != null && !isoDate.isEmpty() && !"null".equals(isoDate)) {
            // The day count is only updated for a usable date; on a missing date the previous
            // count stays on screen.
            updateDaysRemaining(isoDate);
            if (expiryDateText != null) {
                expiryDateText.setText(formatDate(isoDate));
            }
        } else {
            if (expiryDateText != null) {
                expiryDateText.setText("N/A");
            }
        }
    }

    public final void updateDaysRemaining(String isoDate) {
        if (isoDate == null || isoDate.isEmpty() || "null".equals(isoDate)) return;
        try {
            // Remove any trailing 'Z' or offsets like '+00:00' if present
            String cleanDate = isoDate.split("\\+")[0].split("Z")[0];
            // Remove fractional seconds if present (e.g. .000000)
            if (cleanDate.contains(".")) {
                cleanDate = cleanDate.substring(0, cleanDate.indexOf("."));
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict parsing rejects out-of-range fields instead of rolling them over; a rejected
            // value only logs the exception and leaves the count unchanged.
            sdf.setLenient(false);
            Date expiryDate = sdf.parse(cleanDate);
            Date now = new Date();

            if (expiryDate != null) {
                long diff = expiryDate.getTime() - now.getTime();
                // Partial days round up, e.g. 36 hours left gives 1.5 and shows 2, while 10 hours
                // past expiry gives -0.42, which ceils to 0.
                long days = (long) Math.ceil(diff / (1000.0 * 60 * 60 * 24));
                if (days > 0) {
                    if (daysRemainingText != null) daysRemainingText.setText(String.valueOf(days));
                } else if (days <= 0) {
                    // An expired subscription always shows 0 rather than a negative count.
                    if (daysRemainingText != null) daysRemainingText.setText("0");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public final String formatDate(String isoDate) {
        if (isoDate == null || isoDate.isEmpty() || "null".equals(isoDate)) {
            return "N/A";
        }
        try {
            // DateFormat.parse(String) stops after the pattern and ignores the rest, so a full
            // timestamp is read as just its date, in the device's time zone.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Locale.US keeps month abbreviations in English whatever the device language.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);

            Date date = inputFormat.parse(isoDate);
            if (date != null) {
                return outputFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached both when parsing throws and when it returns null, so any unreadable input shows
        // "N/A".
        return "N/A";
    }

    public final String formatPaymentMethod(String method) {
        if (method == null || method.isEmpty()) return "Unknown";
        // Matching is case-insensitive and ignores surrounding spaces, so " PayPal " maps to
        // "PayPal".
        String m = method.toLowerCase().trim();
        switch (m) {
            case "google":
            case "googleplay":
            case "google_play":
            case "play_store":
                return "Google Play";
            case "paypal":
                return "PayPal";
            case "stripe":
                return "Stripe";
            case "manual":
                return "Manual";
            case "admin":
                return "Admin Granted";
            default:
                // Unknown methods are shown with only the first letter raised, e.g. "crypto" gives
                // "Crypto".
                return Character.toUpperCase(m.charAt(0)) + m.substring(1);
        }
    }


    public final void updatePlanName(String plan) {
        // An empty plan id leaves the current label untouched, while updateLabels would format it.
        if (activePlanName != null && plan != null && !plan.isEmpty()) {
            // Try to find the friendly name in the loaded products list
            List<GoogleBillingProduct> products = viewModel.getProducts().getValue();
            boolean found = false;
            if (products != null) {
                for (GoogleBillingProduct p : products) {
                    if ((p.getProductId() != null && p.getProductId().equals(plan)) || (p.getSku() != null && p.getSku().equals(plan))) {
                        activePlanName.setText(p.getName());
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                activePlanName.setText(formatPlanName(plan));
            }
        }
    }

    public final void proceedToOrder(View v) {
        // Does nothing until a product is selected, so pressing confirm without a selection has no
        // effect.
        if (selectedProduct != null) {
            Intent intent = new Intent(getActivity(), OrderConfirmation.class);
            // Each product field is sent under its own extra key, so any screen reading these keys
            // depends on these exact names.
            intent.putExtra("product_id", selectedProduct.getProductId());
            intent.putExtra("product_name", selectedProduct.getName());
            intent.putExtra("product_price", selectedProduct.getPrice());
            intent.putExtra("product_duration", selectedProduct.getDuration());
            intent.putExtra("product_day_count", selectedProduct.getDayCount());
            intent.putExtra("product_sku", selectedProduct.getSku());
            startActivity(intent);
        }
    }

    public final void setupConfirmButton() {
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this::proceedToOrder);
        }
    }

    public final void updatePaymentMethod(String method) {
        if (paymentMethodText != null && method != null && !method.isEmpty()) {
            paymentMethodText.setText(formatPaymentMethod(method));
        }
    }

    public final void updatePlans(ArrayList<GoogleBillingProduct> plans) {
        if (plans != null) {
            plans.size();
        }
        if (plans != null && planAdapter != null) {
            plans.size();
            // The new list is handed to the adapter right away, but the redraw is posted to the
            // recycler's message queue so it runs after the current frame's work.
            planAdapter.setPlans(plans);
            if (plansRecyclerView != null) {
                plansRecyclerView.post(this::refreshPlanList);
            }
        }
    }

    public final void refreshPlanList() {
        // Only posted from updatePlans after both planAdapter and plansRecyclerView were checked
        // non-null; notifyDataSetChanged rebinds every row.
        planAdapter.notifyDataSetChanged();
        plansRecyclerView.requestLayout();
    }
}
