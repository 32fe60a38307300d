/*
 * Builds the profile screen: user identity fields, plan label, avatar, a bandwidth card for free
 * users, and entry points to other screens. onCreateView gets the shared GlobalViewModel and an
 * AdManager from the application, binds views, and registers LiveData observers that refresh the
 * UI whenever the view model changes. Dialogs for editing the profile and requesting a server
 * collect input, validate it, and hand it to DashboardApiHelper or the view model, with callbacks
 * restoring the UI afterwards. The extra-bandwidth flow checks premium, tracking and reward flags,
 * then shows a rewarded ad, retrying on the main-thread handler up to three times before giving
 * up.
 */
package com.evlavia.internetaccess.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.network.DashboardApiHelper;
import com.evlavia.internetaccess.screens.AIChatActivity;
import com.evlavia.internetaccess.ui.About;
import com.evlavia.internetaccess.screens.ContactUs;
import com.evlavia.internetaccess.screens.Dashboard;
import com.evlavia.internetaccess.screens.Settings;
import com.evlavia.internetaccess.utils.AdManager;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Most state lives in public fields shared between the binding, observer, dialog and ad-retry
 * code. Views are assigned once per view creation, and the dialog and retry fields are overwritten
 * each time their flow restarts.
 */
public class Profile extends Fragment {

    /**
     * Filled by bindViews from fragment_profile. A field stays null when the layout lacks that id,
     * which is why most handlers check these fields before touching them.
     */
    public TextView userName, userEmail, deviceId, registrationDate, activePlan, remainingBandwidth;
    public GlobalViewModel viewModel;
    public ImageView verifiedIcon;
    public ImageView profileImage;
    public AdManager adManager;
    public LinearLayout bandwidthSection;
    public LinearLayout aiChatButton;
    public ImageView premiumIcon;
    /**
     * Holds the most recently created edit dialog. The back button, overlay click and both update
     * callbacks dismiss through this field rather than through a local reference.
     */
    public Dialog editProfileDialog;
    public DashboardApiHelper apiHelper;
    public boolean rewardFlag = false;
    /**
     * Counts consecutive failed attempts to show a rewarded ad. requestExtraBandwidth resets it to
     * 0, showRewardedAd increments it on each failure, and it is reset after an earned reward or
     * after the third failure.
     */
    public int adAttempts = 0;
    /**
     * Bound to the main looper so delayed ad retries run on the UI thread, where showing toasts
     * and ads is allowed.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public LinearLayout bandwidthCard;
    public ProgressBar bandwidthProgress;
    public TextView bandwidthUsed;
    public TextView bandwidthTotal;
    public TextView bandwidthPercentage;
    public LinearLayout getExtraBandwidthButton;
    public TextView getExtraBandwidthText;



    /**
     * Order matters here: the view model and ad manager must exist before bindViews, because
     * bindViews registers observers on the view model. bindViews must also run before
     * setupToolbar, which reads the aiChatButton field that bindViews assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Initialize GlobalViewModel
        MainApplication app = (MainApplication) requireActivity().getApplication();
        // The view model comes from the application rather than the fragment, so profile data is
        // shared with every other screen that asks the application for it.
        viewModel = app.getViewModel(GlobalViewModel.class);
        
        // Get or create AdManager for ad operations
        adManager = app.getAdManager();
        
        // Create fallback AdManager if not initialized
        if (adManager == null) {
            // Used when the application has no ad manager yet, so the bandwidth reward flow still
            // has an object to call. It is built from the same shared view model.
            adManager = new AdManager(requireContext(), viewModel);
        }
        
        // A new helper is created for each view creation. It is used only by submitProfileUpdate.
        apiHelper = new DashboardApiHelper(requireContext());

        // Views are bound before observers are attached, so the change handlers find their target
        // fields already assigned.
        bindViews(view);
        setupToolbar(view);
        observeViewModel();

        // Click listeners
        view.findViewById(R.id.edit_profile_button).setOnClickListener(v -> onEditProfileClick(v));
        view.findViewById(R.id.about_button).setOnClickListener(v -> onAboutClick(v));

        // These buttons are optional in the layout, so a listener is attached only when the id
        // resolves. Edit profile and about are assumed present and are not checked.
        View subscriptionButton = view.findViewById(R.id.subscription_button);
        if (subscriptionButton != null) {
            subscriptionButton.setOnClickListener(v -> onSubscriptionClick(v));
        }

        View contactUsButton = view.findViewById(R.id.contact_us_button);
        if (contactUsButton != null) {
            contactUsButton.setOnClickListener(v -> onContactUsClick(v));
        }

        View settingsButton = view.findViewById(R.id.settings_button);
        if (settingsButton != null) {
            settingsButton.setOnClickListener(v -> onSettingsClick(v));
        }
        View requestServerButton = view.findViewById(R.id.request_server_button);
        if (requestServerButton != null) {
            requestServerButton.setOnClickListener(v -> onRequestServerButtonClick(v));
        }

        return view;
    }


    /* ================= BIND VIEWS ================= */

    private void bindViews(View view) {
        userName = view.findViewById(R.id.tv_user_name);
        userEmail = view.findViewById(R.id.tv_user_email);
        profileImage = view.findViewById(R.id.profile_image);
        verifiedIcon = view.findViewById(R.id.verified_icon);
        deviceId = view.findViewById(R.id.tv_device_id);
        registrationDate = view.findViewById(R.id.tv_registration_date);
        activePlan = view.findViewById(R.id.tv_active_plan);
        remainingBandwidth = view.findViewById(R.id.tv_remaining_bandwidth);

        aiChatButton = view.findViewById(R.id.ai_chat_btn);
        premiumIcon = view.findViewById(R.id.request_server_premium_icon);
        bandwidthSection = view.findViewById(R.id.layout_bandwidth_section);
        bandwidthCard = view.findViewById(R.id.layout_bandwidth_card);
        bandwidthProgress = view.findViewById(R.id.pb_bandwidth_usage);
        bandwidthUsed = view.findViewById(R.id.tv_bandwidth_used);
        bandwidthTotal = view.findViewById(R.id.tv_bandwidth_total);
        bandwidthPercentage = view.findViewById(R.id.tv_bandwidth_percentage);
        getExtraBandwidthButton = view.findViewById(R.id.btn_get_extra_bandwidth);
        getExtraBandwidthText = view.findViewById(R.id.tv_get_extra_bandwidth);

        // Bandwidth is hidden/shown based on premium status

        viewModel.getPremiumStatus().observe(getViewLifecycleOwner(), this::updateBandwidthSectionVisibility);
        // Premium status has a second observer, onPremiumChanged, registered in observeViewModel.
        // Each premium change therefore updates both the bandwidth section and the plan label.
        // Bandwidth usage drives both the raw text and the bandwidth card.
        viewModel.getBandwidthUsed().observe(getViewLifecycleOwner(), this::onBandwidthUsedChanged);

        // The reward button is optional. Without it the rewarded-ad flow has no entry point on
        // this screen.
        if (getExtraBandwidthButton != null) {
            getExtraBandwidthButton.setOnClickListener(this::onBandwidthClick);
        }
        
        // Copying reads the text already shown in the device ID view, so it copies whatever
        // onDeviceIdChanged last displayed.
        ImageView copyButton = view.findViewById(R.id.btn_copy_user_id);

        if (copyButton != null) {
            copyButton.setOnClickListener(this::onCopyUserIdClick);
        }

        // Bandwidth section is controlled by premium status via updateBandwidthSectionVisibility()
    }

    /* ================= MENU ================= */


    public final void onAiChatClick(View v) {
        openAiChat();
    }

    /**
     * Shown instead of the server request form when the user is not premium. It reuses the
     * feedback popup layout, relabels its texts, and hides the rating controls so that only the
     * upgrade prompt remains.
     */
    private void showPremiumFeatureDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_layout_feedback);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }

        TextView doULikeTheApp = dialog.findViewById(R.id.do_u_like_the_app);
        TextView letUsKnow = dialog.findViewById(R.id.let_us_know);
        View ratingBar = dialog.findViewById(R.id.ratingBar);
        LinearLayout fiveStar = dialog.findViewById(R.id.five_star);
        LinearLayout belowFourStar = dialog.findViewById(R.id.below_four_star);
        ImageView btnCross = dialog.findViewById(R.id.btn_cross);

        if (doULikeTheApp != null) {
            doULikeTheApp.setText("Premium Feature");
        }
        if (letUsKnow != null) {
            letUsKnow.setText("Upgrade to premium to request new servers");
        }

        if (ratingBar != null) {
            ratingBar.setVisibility(View.GONE);
        }
        if (belowFourStar != null) {
            belowFourStar.setVisibility(View.GONE);
        }
        if (fiveStar != null) {
            // The five_star block is kept visible and its texts are overwritten with the upgrade
            // message. Its open_play_store button becomes the upgrade action.
            fiveStar.setVisibility(View.VISIBLE);
            // Reuse the five_star texts for the premium prompt
            TextView oneMoreStep = fiveStar.findViewById(R.id.one_more_step);
            TextView pleaseRateUs = fiveStar.findViewById(R.id.please_rate_us);
            TextView openPlayStore = fiveStar.findViewById(R.id.open_play_store);
            
            if (oneMoreStep != null) {
                oneMoreStep.setText("Get Premium Access");
            }
            if (pleaseRateUs != null) {
                pleaseRateUs.setText("Request servers and unlock all features");
            }
            if (openPlayStore != null) {
                openPlayStore.setText("Upgrade to Premium");
                // The dialog is dismissed first. The tab switch then happens only when the host
                // activity is a Dashboard; in any other host the button just closes the popup.
                openPlayStore.setOnClickListener(v -> {
                    dialog.dismiss();
                    // Switch to tab index 4
                    if (getActivity() instanceof Dashboard) {
                        ((Dashboard) getActivity()).openTab(4);
                    }
                });
            }
        }

        if (btnCross != null) {
            btnCross.setOnClickListener(v -> dialog.dismiss());
        }

        dialog.show();
    }

    /**
     * Runs its guards in order: the fragment must be attached, the user must not be premium,
     * bandwidth tracking and rewards must be enabled, and an ad manager must exist. A null premium
     * value does not count as premium here, so the flow continues.
     */
    private void requestExtraBandwidth() {
        if (!isAdded()) {
            return;
        }

        // Boolean.TRUE.equals treats a not-yet-loaded (null) premium status as free, which avoids
        // unboxing a null.
        Boolean isPremium = viewModel.getPremiumStatus().getValue();
        if (Boolean.TRUE.equals(isPremium)) {
            Toast.makeText(requireContext(), "Premium users have unlimited bandwidth.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!viewModel.isBandwidthTrackingEnabled()) {
            Toast.makeText(requireContext(), "Bandwidth tracking is disabled.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!viewModel.isRewardEnabled()) {
            Toast.makeText(requireContext(), "Rewards are currently unavailable.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (adManager == null) {
            Toast.makeText(requireContext(), "Ad system not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Resetting the counter gives each tap a fresh budget of three show attempts, even if an
        // earlier retry sequence ended in the middle.
        adAttempts = 0;
        showRewardedAd();
    }



    /* ================= FUNCTIONALITY ================= */



    public final void openAiChat() {
        startActivity(new Intent(requireContext(), AIChatActivity.class));
    }

    /**
     * Builds a full-screen dialog whose layout draws its own dim overlay and bottom sheet. The
     * fields are pre-filled from the view model, and an avatar picker tracks the choice locally
     * until the user presses Update.
     */
    public final void showEditProfileDialog() {
        // Create Dialog
        editProfileDialog = new Dialog(requireContext());
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View dialogView = inflater.inflate(R.layout.bottom_sheet_edit_profile, null);

        editProfileDialog.setContentView(dialogView);

        Window window = editProfileDialog.getWindow();
        if (window != null) {
            // Matching the parent in both directions with a transparent background lets the
            // layout's overlay view cover the whole screen, so taps outside the sheet can be
            // caught by overlay_background.
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
            );
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        // Input fields
        EditText etFullName = dialogView.findViewById(R.id.et_full_name);
        EditText etEmail = dialogView.findViewById(R.id.et_email);

        // Pre-fill from ViewModel
        String currentName = viewModel.getUserName().getValue();
        String currentEmail = viewModel.getUserEmail().getValue();

        // Empty or null values leave the fields blank rather than filling them with the
        // placeholder texts that the profile card shows.
        if (currentName != null && !currentName.isEmpty()) {
            etFullName.setText(currentName);
        }

        if (currentEmail != null && !currentEmail.isEmpty()) {
            etEmail.setText(currentEmail);
        }

        /* ================= AVATAR SELECTION ================= */
        int[] selectedAvatarId = new int[]{1};
        // A one-element array lets the click lambdas change the selection while the captured
        // variable stays effectively final. Selection defaults to 1 when the view model has no
        // avatar yet.
        Integer currentAvatar = viewModel.getAvatarId().getValue();
        if (currentAvatar != null) {
            selectedAvatarId[0] = currentAvatar;
        }

        ImageView ivAvatar1 = dialogView.findViewById(R.id.avatar_option_1);
        ImageView ivAvatar2 = dialogView.findViewById(R.id.avatar_option_2);
        ImageView ivAvatar3 = dialogView.findViewById(R.id.avatar_option_3);
        ImageView ivAvatar4 = dialogView.findViewById(R.id.avatar_option_4);
        ImageView ivAvatar5 = dialogView.findViewById(R.id.avatar_option_5);
        ImageView ivAvatar6 = dialogView.findViewById(R.id.avatar_option_6);

        ImageView[] avatarChecks = new ImageView[]{
                dialogView.findViewById(R.id.avatar_check_1),
                dialogView.findViewById(R.id.avatar_check_2),
                dialogView.findViewById(R.id.avatar_check_3),
                dialogView.findViewById(R.id.avatar_check_4),
                dialogView.findViewById(R.id.avatar_check_5),
                dialogView.findViewById(R.id.avatar_check_6),
        };

        // Shows only the check mark whose 1-based position equals the selection. For example, a
        // selection of 4 shows avatarChecks[3] and hides the other five. A selection outside 1 to
        // 6 hides them all.
        Runnable updateAvatarSelection = () -> {
            int selected = selectedAvatarId[0];
            for (int i = 0; i < avatarChecks.length; i++) {
                ImageView check = avatarChecks[i];
                if (check != null) {
                    check.setVisibility((i + 1) == selected ? View.VISIBLE : View.GONE);
                }
            }
        };

        // Runs once before any click, so the avatar stored in the view model appears preselected
        // when the dialog opens.
        updateAvatarSelection.run();

        // One shared listener maps the clicked view's id to its avatar number. A view with none of
        // the six ids leaves the selection unchanged but still refreshes the check marks.
        View.OnClickListener avatarClickListener = v -> {
            int id = v.getId();
            if (id == R.id.avatar_option_1) selectedAvatarId[0] = 1;
            else if (id == R.id.avatar_option_2) selectedAvatarId[0] = 2;
            else if (id == R.id.avatar_option_3) selectedAvatarId[0] = 3;
            else if (id == R.id.avatar_option_4) selectedAvatarId[0] = 4;
            else if (id == R.id.avatar_option_5) selectedAvatarId[0] = 5;
            else if (id == R.id.avatar_option_6) selectedAvatarId[0] = 6;
            updateAvatarSelection.run();
        };

        if (ivAvatar1 != null) ivAvatar1.setOnClickListener(avatarClickListener);
        if (ivAvatar2 != null) ivAvatar2.setOnClickListener(avatarClickListener);
        if (ivAvatar3 != null) ivAvatar3.setOnClickListener(avatarClickListener);
        if (ivAvatar4 != null) ivAvatar4.setOnClickListener(avatarClickListener);
        if (ivAvatar5 != null) ivAvatar5.setOnClickListener(avatarClickListener);
        if (ivAvatar6 != null) ivAvatar6.setOnClickListener(avatarClickListener);

        // Back button
        ImageView btnBack = dialogView.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> onEditDialogBackClick(v));

        // Update button
        LinearLayout btnUpdateProfile = dialogView.findViewById(R.id.btn_update_profile);
        TextView btnUpdateText = dialogView.findViewById(R.id.btn_update_text);
        ProgressBar btnUpdateProgress = dialogView.findViewById(R.id.btn_update_progress);

        // The fields, button parts and the avatar holder are passed along so the submit method can
        // validate input and toggle the loading state without looking views up again.
        btnUpdateProfile.setOnClickListener(v ->
                submitProfileUpdate(
                        etFullName,
                        etEmail,
                        btnUpdateProfile,
                        btnUpdateText,
                        btnUpdateProgress,
                        selectedAvatarId,
                        v
                )
        );

        // Background overlay click to close
        View overlayBackground = dialogView.findViewById(R.id.overlay_background);
        // Tapping the dimmed area outside the sheet closes the dialog without saving anything.
        overlayBackground.setOnClickListener(v -> onOverlayClick(v));

        // Prevent clicks on bottom sheet from closing dialog
        LinearLayout bottomSheetContainer = dialogView.findViewById(R.id.bottom_sheet_container);
        // The container needs its own listener so that a tap on the sheet is consumed there and
        // does not reach the overlay behind it, which would dismiss the dialog.
        bottomSheetContainer.setOnClickListener(v -> {
            // Do nothing - consume the click
        });

        editProfileDialog.show();
    }

    /**
     * Does nothing when the host is not a Dashboard.
     */
    public final void onSubscriptionClick(View view) {
        FragmentActivity activity = requireActivity();
        if (activity instanceof Dashboard) {
            Dashboard dashboard = (Dashboard) activity;
            // Switch to tab index 4
            dashboard.switchToTab(4);
        }
    }


    public final void onContactUsClick(View view) {
        startActivity(new Intent(requireContext(), ContactUs.class));
    }

    public final void onSettingsClick(View view) {
        startActivity(new Intent(requireContext(), Settings.class));
    }

    public final void onRequestServerButtonClick(View view) {
        showRequestServerDialog();
    }

    /**
     * Opens the navigation drawer only when the host is a Dashboard. Otherwise the menu button has
     * no effect.
     */
    public final void onMenuClick(View view) {
        FragmentActivity activity = requireActivity();
        if (activity instanceof Dashboard) {
            Dashboard dashboard = (Dashboard) activity;
            dashboard.openDrawer();
        }
    }
    /**
     * Setup Profile toolbar
     * @param view The root view containing the toolbar
     */
    private void setupToolbar(View view) {
        // Toolbar title: "Profile"
        TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
        // Sets up the shared toolbar views included in this layout: title, menu, AI chat, and a
        // support button turned into a settings shortcut. The back and search views are hidden.
        // Each view is optional and checked for null.
        if (toolbarTitle != null) {
            toolbarTitle.setText("Profile");
        }

        // Show menu button (☰)
        View btnMenu = view.findViewById(R.id.btn_menu);
        if (btnMenu != null) {
            btnMenu.setVisibility(View.VISIBLE);
            btnMenu.setOnClickListener(this::onMenuClick);
        }

        // AI Chat button
        if (aiChatButton != null) {
            // Relies on bindViews having already assigned aiChatButton. If setupToolbar ran first,
            // the field would be null and no listener would be attached.
            aiChatButton.setOnClickListener(this::onAiChatClick);
        }

        // Show support button (⚙️) - opens settings
        View btnSupport = view.findViewById(R.id.btn_support);
        if (btnSupport != null) {
            btnSupport.setVisibility(View.VISIBLE);
            // Use the settings icon
            if (btnSupport instanceof ImageView) {
                ((ImageView) btnSupport).setImageResource(R.drawable.settings);
            }
            // The support button leads to the same Settings screen as the settings button.
            btnSupport.setOnClickListener(this::onSupportClick);
        }

        // Hide back button
        View btnBack = view.findViewById(R.id.btn_back);
        if (btnBack != null) {
            btnBack.setVisibility(View.GONE);
        }

        // Hide search container
        View searchContainer = view.findViewById(R.id.toolbar_search_container);
        if (searchContainer != null) {
            searchContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handle support button click
     * Opens settings
     */
    public final void onSupportClick(View view) {
        startActivity(new Intent(getContext(), Settings.class));
    }

    /**
     * Handle back button click in Edit Profile dialog
     */
    public final void onEditDialogBackClick(View view) {
        // Closes the most recent dialog created by showEditProfileDialog. Nothing is saved.
        editProfileDialog.dismiss();
    }

    /**
     * Submit profile update
     */
    public final void submitProfileUpdate(EditText etFullName, EditText etEmail, 
                                    LinearLayout btnUpdateProfile, TextView btnUpdateText, 
                                    ProgressBar btnUpdateProgress, int[] selectedAvatarId, View view) {
        // Validates name, then email presence, then email format, and stops at the first failure
        // with an inline error on that field. Once input is valid it disables the button, stores
        // the avatar in the view model, and sends the name and email through DashboardApiHelper.
        String name = etFullName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        // Validate inputs
        if (name.isEmpty()) {
            etFullName.setError("Name cannot be empty");
            return;
        }

        if (email.isEmpty()) {
            etEmail.setError("Email cannot be empty");
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError("Invalid email format");
            return;
        }

        // Show loading state
        btnUpdateProfile.setEnabled(false);
        // The button stays disabled until a callback re-enables it, which blocks a second submit
        // while the request is in flight. The avatar is written to the view model before the
        // request, so it is kept whatever the outcome.
        if (btnUpdateText != null) {
            btnUpdateText.setText("Updating...");
        }
        if (btnUpdateProgress != null) {
            btnUpdateProgress.setVisibility(View.VISIBLE);
        }

        // Update avatar in ViewModel
        viewModel.setAvatarId(selectedAvatarId[0]);

        // Call backend API asynchronously
        apiHelper.updateProfileAsync(
                viewModel,
                name,
                email,
                new DashboardApiHelper.ProfileCallback() {

                    @Override
                    public void onSuccess(String userId) {
                        // Writing to the view model is what refreshes the profile card, through
                        // the name and email observers. The userId argument is not used.
                        viewModel.setUserName(name);
                        viewModel.setUserEmail(email);

                        // UI reset
                        btnUpdateProfile.setEnabled(true);
                        if (btnUpdateText != null) {
                            btnUpdateText.setText("Update Profile");
                        }
                        if (btnUpdateProgress != null) {
                            btnUpdateProgress.setVisibility(View.GONE);
                        }

                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Profile updated successfully", Toast.LENGTH_SHORT).show();
                        }

                        // The dialog closes on success and on error alike. Only the toast text
                        // tells the two outcomes apart.
                        editProfileDialog.dismiss();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        btnUpdateProfile.setEnabled(true);
                        if (btnUpdateText != null) {
                            btnUpdateText.setText("Update Profile");
                        }
                        if (btnUpdateProgress != null) {
                            btnUpdateProgress.setVisibility(View.GONE);
                        }

                        // Keep the entered values locally
                        viewModel.setUserName(name);
                        viewModel.setUserEmail(email);

                        if (getContext() != null) {
                            Toast.makeText(
                                    getContext(),
                                    "Profile saved locally. Sync pending.",
                                    Toast.LENGTH_SHORT
                            ).show();
                        }

                        editProfileDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Handle overlay background click to close dialog
     */
    public final void onOverlayClick(View view) {
        // Same effect as the back button. The overlay only receives taps outside
        // bottom_sheet_container, because the container consumes its own clicks.
        editProfileDialog.dismiss();
    }

    

    /**
     * Submit server request
     */
    public final void submitServerRequest(EditText etCountry, EditText etState, 
                                    TextView btnSubmit, Dialog dialog, View view) {
        // Missing fields count as empty strings, so a layout without et_country ends at the
        // empty-country check instead of throwing.
        String country = etCountry != null ? etCountry.getText().toString().trim() : "";
        String state = etState != null ? etState.getText().toString().trim() : "";

        // Validate input
        if (country.isEmpty()) {
            // Only the country is required. The state/city field may be left empty.
            android.widget.Toast.makeText(requireContext(), "Please enter a country name", 
                android.widget.Toast.LENGTH_SHORT).show();
            return;
        }

        // Format message for feedback (type 1 - server request)
        String messageText = "Country: " + country;
        // Builds the message text. For example, country "Canada" with state "Ontario" gives
        // "Country: Canada", a newline, "State/City: Ontario", a blank line, then "Please add a
        // server in this location." With an empty state the second line is omitted.
        if (!state.isEmpty()) {
            messageText += "\nState/City: " + state;
        }
        messageText += "\n\nPlease add a server in this location.";

        // Get user info from ViewModel
        String userName = viewModel.getUserName().getValue() != null ? 
            viewModel.getUserName().getValue() : "";
        // A missing name or email is sent as an empty string rather than null.
        String userEmail = viewModel.getUserEmail().getValue() != null ? 
            viewModel.getUserEmail().getValue() : "";

        // Disable submit button
        btnSubmit.setEnabled(false);
        // Disabling the button prevents duplicate requests. Only the error path re-enables it; on
        // success the dialog closes.
        btnSubmit.setText("Submitting...");

        // Send feedback (type 1 = server request)
        viewModel.submitFeedback(1, messageText, userName, userEmail, 
            new com.evlavia.internetaccess.viewmodels.GlobalViewModel.FeedbackCallback() {
                @Override
                public void onSuccess(String message) {
                    // Both callbacks move their work onto the UI thread through the activity. They
                    // drop the result if the fragment has no activity or is no longer added.
                    FragmentActivity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        // Checked again inside the posted runnable, because the fragment can be
                        // detached between posting and running, and requireContext would then
                        // throw.
                        if (!isAdded()) return;
                        dialog.dismiss();
                        showRequestSubmitted();
                    });
                }

                @Override
                public void onError(String error) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        if (!isAdded()) return;
                        btnSubmit.setEnabled(true);
                        btnSubmit.setText("Submit Request");
                        android.widget.Toast.makeText(requireContext(), 
                            "Failed to submit: " + error, 
                            android.widget.Toast.LENGTH_SHORT).show();
                    });
                }
            });
    }

    public final void showRequestServerDialog() {
        // Check if user is premium/subscriber
        Boolean isPremium = viewModel.getPremiumStatus().getValue();
        // A null premium status counts as not premium, so the form opens only for an explicit true
        // value.
        if (!(isPremium != null && isPremium)) {
            // Show premium feature dialog for non-premium users
            showPremiumFeatureDialog();
            return;
        }
        
        // Show request server form for premium users
        Dialog dialog = new Dialog(requireContext());
        // Same window setup as the other popups: no title, a transparent background so the
        // layout's rounded shape shows, and centred with wrap-content size.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request_server);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }

        // Get views
        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        EditText etCountry = dialog.findViewById(R.id.et_country);
        EditText etState = dialog.findViewById(R.id.et_state);
        TextView btnSubmit = dialog.findViewById(R.id.btn_submit);

        if (btnClose != null) {
            btnClose.setOnClickListener(v -> dialog.dismiss());
        }

        // Submit button handler
        if (btnSubmit != null) {
            // The dialog itself is passed along so the success callback can dismiss it before
            // showing the confirmation popup.
            btnSubmit.setOnClickListener(v -> {
                submitServerRequest(etCountry, etState, btnSubmit, dialog, v);
            });
        }

        dialog.show();
    }

    /**
     * Show request submitted confirmation dialog
     */
    public final void showRequestSubmitted() {
        // Reuses the feedback popup layout, swaps its texts for a confirmation, and hides every
        // rating and action block, leaving only the texts and the close button.
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_layout_feedback);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }

        TextView doULikeTheApp = dialog.findViewById(R.id.do_u_like_the_app);
        TextView letUsKnow = dialog.findViewById(R.id.let_us_know);
        View ratingBar = dialog.findViewById(R.id.ratingBar);
        View fiveStar = dialog.findViewById(R.id.five_star);
        View belowFourStar = dialog.findViewById(R.id.below_four_star);
        ImageView btnCross = dialog.findViewById(R.id.btn_cross);

        if (doULikeTheApp != null) {
            doULikeTheApp.setText("Request Submitted!");
        }
        if (letUsKnow != null) {
            letUsKnow.setText("We'll review and add in 1-3 days");
        }

        if (ratingBar != null) {
            ratingBar.setVisibility(View.GONE);
        }
        if (fiveStar != null) {
            fiveStar.setVisibility(View.GONE);
        }
        if (belowFourStar != null) {
            belowFourStar.setVisibility(View.GONE);
        }

        if (btnCross != null) {
            btnCross.setOnClickListener(v -> dialog.dismiss());
        }

        // After showing, a dismiss is posted 3000 ms later, so the popup closes on its own if the
        // user does not close it first.
        dialog.show();

        // Auto-dismiss after 3 seconds
        new android.os.Handler().postDelayed(dialog::dismiss, 3000L);
    }

    /* ================= OBSERVE GLOBALVIEWMODEL ================= */

    public final void observeViewModel() {
        // User Name
        viewModel.getUserName().observe(getViewLifecycleOwner(), this::onUserNameChanged);

        // User Email
        viewModel.getUserEmail().observe(getViewLifecycleOwner(), this::onUserEmailChanged);

        // Device ID
        viewModel.getDeviceId().observe(getViewLifecycleOwner(), this::onDeviceIdChanged);

        // Registration Date
        viewModel.getRegistrationDate().observe(getViewLifecycleOwner(), this::onRegistrationDateChanged);

        // Premium Status
        viewModel.getPremiumStatus().observe(getViewLifecycleOwner(), this::onPremiumChanged);

        // Avatar
        viewModel.getAvatarId().observe(getViewLifecycleOwner(), this::onAvatarChanged);
    }

    /**
     * Null or empty names show "VPN User". The verified badge needs a non-empty name whose
     * upper-cased form does not contain "N/A"; for example, "n/a" and "John N/A" both hide it.
     */
    public final void onUserNameChanged(String name) {
        if (userName != null) {
            userName.setText(name == null || name.isEmpty() ? "VPN User" : name);
        }
        if (verifiedIcon != null) {
            boolean isVerified = name != null && !name.isEmpty()
                    && !name.toUpperCase().contains("N/A");
            verifiedIcon.setVisibility(isVerified ? View.VISIBLE : View.GONE);
        }
    }

    public final void onUserEmailChanged(String email) {
        if (userEmail != null) {
            // Null or empty shows a placeholder address instead of a blank line.
            userEmail.setText(email == null || email.isEmpty() ? "user@example.com" : email);
        }
    }

    public final void onDeviceIdChanged(String id) {
        if (deviceId != null) {
            // The "Not Available" placeholder is also the exact text that onCopyUserIdClick
            // refuses to copy. Changing one without the other would let the placeholder reach the
            // clipboard.
            deviceId.setText(id == null || id.isEmpty() ? "Not Available" : id);
        }
    }

    /**
     * When no date is stored, today's date is shown and written back into the view model. The
     * write triggers this observer again with a non-empty value, which ends the cycle after one
     * extra call.
     */
    public final void onRegistrationDateChanged(String date) {
        if (registrationDate == null) return;

        if (date != null && !date.isEmpty()) {
            registrationDate.setText(date);
        } else {
            String today = currentDateString();
            registrationDate.setText(today);
            viewModel.setRegistrationDate(today);
        }
    }

    /**
     * Null is shown as "Free Plan". updateBandwidthSectionVisibility instead treats null as
     * premium and hides the bandwidth section until the status is known.
     */
    public final void onPremiumChanged(Boolean premium) {
        if (activePlan != null) {
            activePlan.setText((premium != null && premium) ? "Premium Plan" : "Free Plan");
        }
    }

    /**
     * The raw string is shown as it arrives, followed by "MB". The card is then recomputed from
     * its numeric value; a string that does not parse falls back to the view model's own megabyte
     * figure.
     */
    public final void onBandwidthUsedChanged(String usedStr) {
        remainingBandwidth.setText(usedStr + "MB");
        updateBandwidthUi(parseDoubleOrDefault(usedStr, viewModel.getBandwidthUsedMb()));
    }

    /**
     * A null avatar keeps the current image. Any non-null id is mapped through getAvatarResId.
     */
    public final void onAvatarChanged(Integer avatarId) {
        if (profileImage != null && avatarId != null) {
            profileImage.setImageResource(getAvatarResId(avatarId));
        }
    }

    /**
     * Ids 2 to 6 map to their own drawables. Every other value, including 1, 0 and anything above
     * 6, maps to avatar_1.
     */
    public final int getAvatarResId(int id) {
        switch (id) {
            case 2: return R.drawable.avatar_2;
            case 3: return R.drawable.avatar_3;
            case 4: return R.drawable.avatar_4;
            case 5: return R.drawable.avatar_5;
            case 6: return R.drawable.avatar_6;
            default: return R.drawable.avatar_1;
        }
    }

    /**
     * Formats today as the day without a leading zero, an abbreviated English month, a comma, and
     * a four-digit year. Locale.ENGLISH keeps the month name the same whatever the device
     * language.
     */
    public final String currentDateString() {
        return new SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH)
                .format(new Date());
    }

    // ================= UI LISTENERS =================

    public final void onEditProfileClick(View view) {
        showEditProfileDialog();
    }

    public final void onAboutClick(View view) {
        startActivity(new Intent(requireContext(), About.class));
    }

    public final void onBandwidthClick(View view) {
        requestExtraBandwidth();
    }

    /**
     * Copies the text currently displayed, not a value from the view model. An empty view or the
     * "Not Available" placeholder produces a toast and leaves the clipboard alone.
     */
    public final void onCopyUserIdClick(View view) {
        // Get the current user ID from the device ID TextView
        String userIdToCopy = deviceId.getText().toString();
        
        // Check if the user ID is available and not showing placeholder text
        if (!userIdToCopy.isEmpty() && !userIdToCopy.equals("Not Available")) {
            // Get the clipboard manager
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            
            // Create a clip data for the user ID
            ClipData clip = ClipData.newPlainText("User ID", userIdToCopy);
            
            // Set the clip data to the clipboard
            clipboard.setPrimaryClip(clip);
            
            // Show a toast message
            Toast.makeText(requireContext(), "User ID copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            // Show a toast if user ID is not available
            Toast.makeText(requireContext(), "No User ID available to copy", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the fallback for null or for any parse failure. For example, "12.5" gives 12.5,
     * while "" or "abc" throws NumberFormatException inside and returns the fallback.
     */
    public final double parseDoubleOrDefault(String value, double fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    public final void updateBandwidthSectionVisibility(Boolean isPremium) {
        // Only an explicit false shows the premium icon and bandwidth section. True and null both
        // hide them.
        if (isPremium != null && !isPremium) {
            if (premiumIcon != null) {
                premiumIcon.setVisibility(View.VISIBLE);
            }
            if (bandwidthSection != null) {
                bandwidthSection.setVisibility(View.VISIBLE);
            }
        } else {
            if (premiumIcon != null) {
                premiumIcon.setVisibility(View.GONE);
            }
            if (bandwidthSection != null) {
                bandwidthSection.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Recomputes the bandwidth card from the amount used and the view model's total. The card is
     * hidden for premium users or when tracking is off; otherwise it shows remaining and total
     * megabytes, a remaining-percentage bar, and the reward button text.
     */
    public final void updateBandwidthUi(double usedMb) {
        if (!isAdded()) {
            return;
        }

        // Read straight from LiveData, so the card follows the latest premium value even though
        // this method is triggered by the bandwidth observer.
        Boolean isPremium = viewModel.getPremiumStatus().getValue();
        boolean premiumUser = Boolean.TRUE.equals(isPremium);

        boolean trackingEnabled = viewModel.isBandwidthTrackingEnabled();
        if (premiumUser || !trackingEnabled) {
            if (bandwidthCard != null) {
                bandwidthCard.setVisibility(View.GONE);
            }
            return;
        }

        if (bandwidthCard != null) {
            bandwidthCard.setVisibility(View.VISIBLE);
        }

        // A total of zero or less is replaced by the used amount, which makes the remaining amount
        // 0. For example, total 0 and used 50 gives 0.00MB of 50.00MB at 0%.
        double totalMb = viewModel.getTotalBandwidth();
        if (totalMb <= 0) {
            totalMb = usedMb;
        }

        // Both clamps keep remaining within 0 to total. For example, used 600 of 500 gives -100,
        // raised to 0; used -10 of 500 gives 510, lowered to 500.
        double remainingMb = totalMb - usedMb;
        if (remainingMb < 0) {
            remainingMb = 0;
        }
        // The upper clamp is reached only when the used amount is negative.
        if (remainingMb > totalMb) {
            remainingMb = totalMb;
        }

        if (bandwidthUsed != null) {
            // The view named bandwidthUsed receives the remaining amount with two decimals and a
            // US-locale decimal point.
            bandwidthUsed.setText(String.format(Locale.US, "%.2fMB", remainingMb));
        }
        if (bandwidthTotal != null) {
            bandwidthTotal.setText(String.format(Locale.US, "%.2fMB", totalMb));
        }

        if (bandwidthProgress != null) {
            int progress = 0;
            if (totalMb > 0) {
                // The bar shows the remaining share, not the used share. For example, total 500
                // and used 120 leaves 380, so 380/500*100 = 76.0 rounds to 76 and the text reads
                // "76%".
                progress = (int) Math.round((remainingMb / totalMb) * 100);
            }
            if (progress < 0) {
                progress = 0;
            }
            if (progress > 100) {
                progress = 100;
            }
            bandwidthProgress.setProgress(progress);
            if (bandwidthPercentage != null) {
                bandwidthPercentage.setText(progress + "%");
            }
        }

        // The reward button's visibility follows the view model flag on every refresh. Its label
        // always shows the configured reward size, such as "Watch ad +100MB" when the reward is
        // 100.
        boolean rewardAvailable = viewModel.isRewardEnabled();
        if (getExtraBandwidthButton != null) {
            getExtraBandwidthButton.setVisibility(rewardAvailable ? View.VISIBLE : View.GONE);
        }
        if (getExtraBandwidthText != null) {
            int rewardMb = viewModel.getRewardBandwidthMb();
            getExtraBandwidthText.setText("Watch ad +" + rewardMb + "MB");
        }
    }   






    /**
     * Asks the ad manager to show a rewarded ad. When nothing can be shown it counts the failure,
     * starts a load on the first failure, and schedules retries until the third failure ends the
     * sequence with a toast.
     */
    private void showRewardedAd() {
        if (adManager == null || !isAdded()) {
            return;
        }

        // The reward amount is read before the ad is shown. The grant uses this value, not the
        // amount reported by the ad callback.
        final int rewardMb = viewModel.getRewardBandwidthMb();
        boolean adShown = adManager.showRewardedAd(requireActivity(), new AdManager.RewardedAdCallback() {
                @Override
                public void onUserEarnedReward2(int amount, String type) {
                    // Adds the reward through the view model, which then updates bandwidth usage
                    // and refreshes the card through the observer.
                    viewModel.addBandwidth(rewardMb);
                    Toast.makeText(requireContext(), 
                        "Added " + rewardMb + "MB bandwidth!", 
                        Toast.LENGTH_SHORT).show();
                    // A successful reward clears the failure count, so a later request starts with
                    // the full retry budget.
                    adAttempts = 0;
                }
                
                @Override
                public void onAdDismissed() {
                }
                
                @Override
                public void onAdFailed(String error) {
                }
            });

        // The returned flag only says whether an ad could be shown right now. Dismissal and
        // failure after showing are delivered to empty callbacks and trigger no retry.
        if (!adShown) {
            adAttempts++;
            // The load request and "please wait" toast happen only on the first failure of a
            // sequence, so later retries just check whether the ad has become ready.
            if (adAttempts == 1) {
                Toast.makeText(requireContext(), "Loading ad, please wait...", Toast.LENGTH_SHORT).show();
                // Try to load ad
                adManager.loadRewardedAd();
            }
            // Traced from a reset counter, with every show failing: failure 1 schedules a retry
            // after 2000 ms, failure 2 after 4000 ms, and failure 3 reaches this limit. That makes
            // three show attempts in all.
            int maxAttempts = 3;
            if (adAttempts < maxAttempts) {
                int delay = 2000 * adAttempts; // 2s, then 4s
                handler.postDelayed(() -> retryRewardedAd(), delay);
            } else {
                // Resetting here lets the next tap start a new sequence without the counter
                // staying at 3.
                Toast.makeText(requireContext(), "Ad not available. Please try again later.", Toast.LENGTH_LONG).show();
                adAttempts = 0;
            }
        }
    }

    /**
     * Runs from the handler after a delay, by which time the fragment may be detached. The isAdded
     * check stops a show attempt that would call requireActivity on a detached fragment.
     */
    public final void retryRewardedAd() {
        if (isAdded()) {
            showRewardedAd();
        }
    }

}
