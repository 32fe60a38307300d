/*
 * Asks the user for the VPN permission and, on Android 13 and later, the notification permission,
 * and lets them go on to Dashboard only when both are held. Every card update and the continue
 * button are driven by the two flags vpnGranted and notificationGranted. The flags are re-read on
 * create and on every resume, and are updated from the VPN activity result and the notification
 * launcher callback. Continuing records the completed setup in the view model and starts Dashboard
 * in a fresh task.
 */
package com.evlavia.internetaccess.screens;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.button.MaterialButton;
import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.utils.PermissionHandler;
import com.evlavia.internetaccess.utils.StatusBarUtils;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

public class PermissionActivity extends AppCompatActivity {

    public LinearLayout vpnPermissionCard, notificationPermissionCard;
    public MaterialButton grantVpnButton, grantNotificationButton, continueButton;
    public ImageView vpnStatusIcon, notificationStatusIcon;

    /**
     * Both flags start false and are overwritten by refreshPermissionState during onCreate, before
     * any click listener is set.
     */
    public boolean vpnGranted          = false;
    public boolean notificationGranted = false;

    public GlobalViewModel viewModel;

    // ── Activity Result API — notifications ──────────────────────────────────

    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    granted -> onNotificationPermissionResult(granted));

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        StatusBarUtils.apply(this);
        setContentView(R.layout.activity_permission);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (main, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            main.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // The view model comes from MainApplication.getViewModel rather than from a
        // ViewModelProvider bound to this activity.
        viewModel = ((MainApplication) getApplication()).getViewModel(GlobalViewModel.class);
        initViews();
        refreshPermissionState();
        setupClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume picks up permission changes made while the user was away,
        // for example in system settings, and corrects the cards.
        refreshPermissionState();
    }

    // ── VPN permission result ────────────────────────────────────────────────

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled here. The result code is ignored, and the VPN state is
        // read again from PermissionHandler instead.
        if (requestCode == 2) {
            vpnGranted = PermissionHandler.hasVpnPermission(this);
            updateVpnCard();
            updateContinueButton();
        }
    }

    // ── Init ──────────────────────────────────────────────────────────────────

    private void initViews() {
        vpnPermissionCard      = findViewById(R.id.vpnPermissionCard);
        notificationPermissionCard = findViewById(R.id.notificationPermissionCard);
        grantVpnButton         = findViewById(R.id.grantVpnButton);
        grantNotificationButton = findViewById(R.id.grantNotificationButton);
        continueButton         = findViewById(R.id.continueButton);
        vpnStatusIcon          = findViewById(R.id.vpnStatusIcon);
        notificationStatusIcon = findViewById(R.id.notificationStatusIcon);
    }

    private void setupClickListeners() {
        grantVpnButton.setOnClickListener(v -> requestVpnPermission());
        grantNotificationButton.setOnClickListener(v -> requestNotificationPermission());
        continueButton.setOnClickListener(v -> proceedToDashboard());
    }

    // ── State refresh ─────────────────────────────────────────────────────────

    public final void refreshPermissionState() {
        vpnGranted = PermissionHandler.hasVpnPermission(this);
        updateVpnCard();

        // Below API 33 (TIRAMISU) there is no runtime notification permission, so it counts as
        // granted.
        notificationGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                  == PackageManager.PERMISSION_GRANTED
                : true;
        updateNotificationCard();
        updateContinueButton();
    }

    public final void onNotificationPermissionResult(Boolean granted) {
        // The launcher's result replaces the flag directly, so a denial also hides the continue
        // button.
        notificationGranted = granted;
        updateNotificationCard();
        updateContinueButton();
    }

    // ── Card UI ───────────────────────────────────────────────────────────────

    public final void updateVpnCard() {
        // A granted permission swaps its grant button for the status icon; otherwise the button
        // shows and the icon hides.
        if (vpnGranted) {
            grantVpnButton.setVisibility(View.GONE);
            vpnStatusIcon.setVisibility(View.VISIBLE);
        } else {
            grantVpnButton.setVisibility(View.VISIBLE);
            vpnStatusIcon.setVisibility(View.GONE);
        }
    }

    public final void updateNotificationCard() {
        if (notificationGranted) {
            grantNotificationButton.setVisibility(View.GONE);
            notificationStatusIcon.setVisibility(View.VISIBLE);
        } else {
            grantNotificationButton.setVisibility(View.VISIBLE);
            notificationStatusIcon.setVisibility(View.GONE);
        }
    }

    public final void updateContinueButton() {
        // Continue stays hidden until both permissions are held. When it is shown it is also
        // enabled and made fully opaque.
        if (vpnGranted && notificationGranted) {
            continueButton.setVisibility(View.VISIBLE);
            continueButton.setEnabled(true);
            continueButton.setAlpha(1.0f);
        } else {
            continueButton.setVisibility(View.GONE);
        }
    }

    // ── Permission requests ───────────────────────────────────────────────────

    public final void requestVpnPermission() {
        // The outcome arrives later through onActivityResult.
        PermissionHandler.requestVpnPermission(this);
    }

    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        } else {
            // Older releases need no dialog, so the permission is marked granted at once.
            notificationGranted = true;
            updateNotificationCard();
            updateContinueButton();
        }
    }

    // ── Navigation ────────────────────────────────────────────────────────────

    public final void proceedToDashboard() {
        // These guards repeat the button's visibility rule in case this method is reached while a
        // permission is missing.
        if (!vpnGranted) return;
        if (!notificationGranted) return;

        viewModel.markPermissionSetupCompleted();

        Intent i = new Intent(this, Dashboard.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so Back from Dashboard does not
        // return here. finish() is also called once the slide transition is set.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }
}
