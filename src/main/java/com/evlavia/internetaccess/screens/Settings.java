/*
 * Runs the settings screen: four switches mirror and update the shared GlobalViewModel, cache and
 * app-data sizes are measured off the main thread, and storage can be cleared after a confirmation
 * dialog. onCreate must set up the binding and obtain the view model before the setup methods run,
 * because each of them reads `binding` or `viewModel`. Size readings and clearing work both run on
 * new plain threads and return their numbers through runOnUiThread, which then updates the size
 * labels. Three of the switches are premium-only, and the premium dialog can send the user to the
 * Dashboard's subscription flow.
 */
package com.evlavia.internetaccess.screens;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.ump.FormError;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.databinding.ActivitySettingsBinding;
import com.evlavia.internetaccess.utils.CacheCleaner;
import com.evlavia.internetaccess.utils.GoogleMobileAdsConsentManager;
import com.evlavia.internetaccess.utils.StatusBarUtils;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;
import com.evlavia.internetaccess.views.CupertinoSwitchSmall;

import java.io.File;

public class Settings extends AppCompatActivity {

    public ActivitySettingsBinding binding;
    public GlobalViewModel viewModel;
    /**
     * Created once per activity instance and used by both clear paths from their background
     * threads.
     */
    public CacheCleaner cacheCleaner;
    /**
     * Decides whether the privacy options button is shown and opens the consent form.
     */
    public GoogleMobileAdsConsentManager consentManager;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing puts content behind the system bars, so the insets listener below
        // pads the root view back out of them.
        EdgeToEdge.enable(this);
        StatusBarUtils.apply(this);
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setLifecycleOwner(this);
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // Padding matches the current bar sizes. For example, a 24px top bar gives
                    // 24px of top padding, and the value is recomputed whenever the insets change.
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return insets;
                }
        );
        
        // The view model comes from the application rather than a ViewModelProvider, so this
        // screen shares its state with the other screens.
        viewModel = ((com.evlavia.internetaccess.MainApplication) getApplication()).getViewModel(GlobalViewModel.class);
        binding.setViewModel(viewModel);
        
        cacheCleaner = new CacheCleaner(this);
        consentManager = GoogleMobileAdsConsentManager.create(this);
        
        setupToolbar();
        bindSwitches();
        setupClickListeners();
        setupPrivacyOptionsButton();
        // Runs last so the size labels already exist when the background results are posted back.
        refreshStorageInfo();
    }

    private void setupToolbar() {
        TextView tv = findViewById(R.id.toolbar_title);
        ImageView back = findViewById(R.id.btn_back);
        // The shared toolbar layout hides its menu button here and turns it into a back-titled
        // bar.
        findViewById(R.id.btn_menu).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        tv.setText(R.string.activity_settings);
        back.setOnClickListener(this::closeScreen);
    }

    private void closeScreen(View v) {
        finish();
    }

    public final void setupClickListeners() {
        binding.splitTunnelingButton.setOnClickListener(this::openSplitTunneling);
        binding.appIdentityButton.setOnClickListener(this::openAppIdentity);
        binding.clearCacheButton.setOnClickListener(this::onClearCacheClicked);
        binding.clearDataButton.setOnClickListener(this::onClearDataClicked);
    }

    public final void setupPrivacyOptionsButton() {
        View privacyButton = findViewById(R.id.privacy_options_button);
        // A null check lets this run with layouts that have no privacy button.
        if (privacyButton != null) {
            if (consentManager.isPrivacyOptionsRequired()) {
                privacyButton.setVisibility(View.VISIBLE);
                privacyButton.setOnClickListener(this::showPrivacyOptions);
            } else {
                privacyButton.setVisibility(View.GONE);
            }
        }
    }

    public final void bindSwitches() {
        CupertinoSwitchSmall smartSwitch = binding.smartSwitch;
        CupertinoSwitchSmall autoSwitch = binding.autoSwitch;
        CupertinoSwitchSmall systemSwitch  = binding.systemSwitch;
        CupertinoSwitchSmall darkSwitch = binding.darkSwitch;

        // LiveData values can be null before the view model has loaded them. A null leaves the
        // switch in its layout default instead of forcing it off.
        Boolean smartConnect = viewModel.getSmartConnect().getValue();
        Boolean autoConnect = viewModel.getAutoConnect().getValue();
        Boolean systemTheme = viewModel.getSystemTheme().getValue();
        Boolean darkMode = viewModel.getDarkMode().getValue();

        if (smartConnect != null) smartSwitch.setChecked(smartConnect);
        if (autoConnect != null) autoSwitch.setChecked(autoConnect);
        if (systemTheme != null) systemSwitch.setChecked(systemTheme);
        if (darkMode != null) darkSwitch.setChecked(darkMode);

        // Listeners are attached only after the initial setChecked calls, so loading the stored
        // values happens before any handler is registered. The lambdas pass the switch itself so a
        // handler can revert it.
        smartSwitch.setOnStateChangeListener(this::onFirstSwitchChanged);
        autoSwitch.setOnStateChangeListener((v, checked) -> onSecondSwitchChanged(autoSwitch, v, checked));
        systemSwitch.setOnStateChangeListener((v, checked) -> onThirdSwitchChanged(systemSwitch, v, checked));
        darkSwitch.setOnStateChangeListener((v, checked) -> onFourthSwitchChanged(darkSwitch, v, checked));
    }

    public final void onFirstSwitchChanged(CupertinoSwitchSmall v, boolean checked) {
        // Smart connect has no premium gate, so any change is saved directly.
        viewModel.setSmartConnect(checked);
    }

    // Premium-only option: without premium the switch is reverted and the upgrade dialog is shown
    public final void onSecondSwitchChanged(CupertinoSwitchSmall autoSwitch, CupertinoSwitchSmall v, boolean checked) {
        // Only turning the option on is gated, so a non-premium user can still switch it off. On a
        // refused change the view model keeps its old value.
        if (checked && !isPremium()) {
            autoSwitch.setChecked(false);
            showPremiumDialog();
            return;
        }
        viewModel.setAutoConnect(checked);
    }

    public final void onThirdSwitchChanged(CupertinoSwitchSmall systemSwitch, CupertinoSwitchSmall v, boolean checked) {
        // Uses the same gate as auto connect: a refused enable flips the switch back and offers
        // the upgrade instead of saving.
        if (checked && !isPremium()) {
            systemSwitch.setChecked(false);
            showPremiumDialog();
            return;
        }
        viewModel.setSystemTheme(checked);
    }

    public final void onFourthSwitchChanged(CupertinoSwitchSmall darkSwitch, CupertinoSwitchSmall v, boolean checked) {
        // Dark mode follows the same premium gate, so without premium the stored value can only be
        // set to false.
        if (checked && !isPremium()) {
            darkSwitch.setChecked(false);
            showPremiumDialog();
            return;
        }
        viewModel.setDarkMode(checked);
    }

    public final void refreshStorageInfo() {
        // The two measurements run on independent threads, so their labels can update in either
        // order.
        new Thread(this::updateCacheSizeInBackground).start();
        new Thread(this::updateAppDataSizeInBackground).start();
    }

    public final void updateCacheSizeInBackground() {
        long cacheSize = getCacheSize();
        // The size is computed on the worker thread, and only the view update is posted to the
        // main thread, where views must be touched.
        runOnUiThread(() -> updateCacheSizeText(cacheSize));
    }

    public final void updateAppDataSizeInBackground() {
        long appDataSize = getAppDataSize();
        runOnUiThread(() -> updateAppDataSizeText(appDataSize));
    }
    
    public final void updateCacheSizeText(long size) {
        binding.cacheSizeText.setText(formatSize(size));
    }
    
    public final void updateAppDataSizeText(long size) {
        binding.appDataSizeText.setText(formatSize(size));
    }

    public final void clearCacheInBackgroundThread() {
        new Thread(this::clearCacheInBackground).start();
    }
    
    public final void clearAppDataInBackgroundThread() {
        new Thread(this::clearAppDataInBackground).start();
    }
    
    public final void clearCacheInBackground() {
        // Deletion and size counting are done by CacheCleaner. The returned byte count is only
        // used for the toast text.
        long freedSpace = cacheCleaner.clearCacheAndGetSize();
        runOnUiThread(() -> onCacheCleared(freedSpace));
    }
    
    public final void clearAppDataInBackground() {
        long freedSpace = cacheCleaner.clearAppDataAndGetSize();
        runOnUiThread(() -> onAppDataCleared(freedSpace));
    }
    
    public final void onCacheCleared(long freedSpace) {
        // The label is set to zero directly rather than re-measured after clearing.
        binding.cacheSizeText.setText("0 B");
        String freedText = formatSize(freedSpace);
        Toast.makeText(this, getString(R.string.cache_cleared) + " (" + freedText + ")", 
                      Toast.LENGTH_SHORT).show();
    }
    
    public final void onAppDataCleared(long freedSpace) {
        // As with the cache, the label shows zero without a new scan of the data directory.
        binding.appDataSizeText.setText("0 B");
        String freedText = formatSize(freedSpace);
        Toast.makeText(this, getString(R.string.app_data_cleared) + " (" + freedText + ")", 
                      Toast.LENGTH_SHORT).show();
    }
    
    public final String formatSize(long size) {
        // Values under one KiB are shown as whole bytes. For example, 1000 gives "1000 B".
        if (size < 1024L) {
            return size + " B";
        }
        
        // Power of 1024 selects the unit prefix
        double value = size;
        // The exponent is the whole number of 1024 powers in the size. For example, 1536 gives log
        // ratio about 1.06, so the exponent is 1 and the prefix is 'K'. That yields 1536/1024 =
        // "1.50 KB". A long stays below 1024^7, so the exponent stays within the six prefix
        // letters.
        int exponent = (int) (Math.log(value) / Math.log(1024.0));
        String unitPrefix = "" + "KMGTPE".charAt(exponent - 1);
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices.
        return String.format("%.2f %sB", value / Math.pow(1024.0, exponent), unitPrefix);
    }

    public final long getCacheSize() {
        long size = 0;
        // Internal and external cache are added together. getExternalCacheDir returns null when
        // shared storage is unavailable, and that part then counts as zero.
        File cacheDir = getCacheDir();
        if (cacheDir != null) {
            size += getDirectorySize(cacheDir);
        }
        File externalCacheDir = getExternalCacheDir();
        if (externalCacheDir != null) {
            size += getDirectorySize(externalCacheDir);
        }
        return size;
    }
    
    public final long getAppDataSize() {
        long size = 0;
        // The parent of the files directory is the app's data directory, whose top-level entries
        // are summed.
        File dataDir = getFilesDir().getParentFile();
        if (dataDir != null) {
            File[] files = dataDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // The cache folder is skipped because getCacheSize counts it separately.
                    // shared_prefs is left out of the data figure.
                    if (!file.getName().equals("shared_prefs") && !file.getName().equals("cache")) {
                        size += getDirectorySize(file);
                    }
                }
            }
        }
        return size;
    }
    
    /**
     * Walks the tree recursively and adds file lengths. A plain file passed in returns its own
     * length.
     */
    public final long getDirectorySize(File dir) {
        long size = 0;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null for unreadable directories, which then add nothing rather
            // than failing.
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += getDirectorySize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        } else {
            size += dir.length();
        }
        return size;
    }

    public final void onClearCacheClicked(View v) {
        showClearCacheDialog();
    }
    
    public final void onClearDataClicked(View v) {
        showClearDataDialog();
    }

    public final void openSplitTunneling(View v) {
        startActivity(new Intent(this, SplitTunneling.class));
    }

    public final void openAppIdentity(View v) {
        startActivity(new Intent(this, AppIdentityActivity.class));
    }

    public final void showPrivacyOptions(View v) {
        // Errors come back through showPrivacyFormError once the consent manager finishes with the
        // form.
        consentManager.showPrivacyOptionsForm(this, this::showPrivacyFormError);
    }

    public final void showPrivacyFormError(FormError error) {
        // A null error means the form finished normally, so no message is shown.
        if (error != null) {
            Toast.makeText(this, "Privacy options form error: " + error.getMessage(), 
                          Toast.LENGTH_SHORT).show();
        }
    }
    
    public final boolean isPremium() {
        Boolean isPremium = viewModel.getPremiumStatus().getValue();
        // An unknown (null) premium status counts as not premium, so gated switches stay locked
        // until the status is loaded.
        return isPremium != null && isPremium;
    }
    
    public final void showPremiumDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_premium_upgrade);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        View btnUpgrade = dialog.findViewById(R.id.btnUpgrade);
        View btnCancel = dialog.findViewById(R.id.btnCancel);

        // The dialog is captured in the lambdas so each button can dismiss the exact instance that
        // was shown.
        btnUpgrade.setOnClickListener(v -> onUpgradeClicked(dialog, v));
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
    
    public final void onUpgradeClicked(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(this, Dashboard.class);
        intent.putExtra("open_subscription", true);
        // CLEAR_TOP with SINGLE_TOP reuses an existing Dashboard on the back stack instead of
        // stacking a new one. The extra asks it to open the subscription screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Settings closes so back navigation from the Dashboard does not return here.
        finish();
    }
    
    public final void showClearCacheDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cache and data clearing share one dialog layout, and only the title and message texts
        // differ.
        dialog.setContentView(R.layout.dialog_clear_storage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        TextView title = dialog.findViewById(R.id.dialog_title);
        TextView message = dialog.findViewById(R.id.dialog_message);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        View btnCancel = dialog.findViewById(R.id.btn_cancel);
        View btnConfirm = dialog.findViewById(R.id.btn_confirm);

        title.setText(R.string.clear_cache);
        message.setText(R.string.clear_cache_confirmation);
        icon.setImageResource(R.drawable.icon_danger);

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setOnClickListener(v -> onConfirmClearCache(dialog, v));

        dialog.show();
    }
    
    public final void showClearDataDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_clear_storage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        TextView title = dialog.findViewById(R.id.dialog_title);
        TextView message = dialog.findViewById(R.id.dialog_message);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        View btnCancel = dialog.findViewById(R.id.btn_cancel);
        View btnConfirm = dialog.findViewById(R.id.btn_confirm);

        title.setText(R.string.clear_app_data);
        message.setText(R.string.clear_app_data_confirmation);
        icon.setImageResource(R.drawable.icon_danger);

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setOnClickListener(v -> onConfirmClearData(dialog, v));

        dialog.show();
    }

    public final void onConfirmClearCache(Dialog dialog, View v) {
        // The clear starts before the dialog closes. Its toast arrives later through
        // onCacheCleared once the worker thread finishes.
        clearCacheInBackgroundThread();
        dialog.dismiss();
    }

    public final void onConfirmClearData(Dialog dialog, View v) {
        // This uses the same flow as the cache: the work runs on a new thread and onAppDataCleared
        // reports the freed bytes.
        clearAppDataInBackgroundThread();
        dialog.dismiss();
    }
}
