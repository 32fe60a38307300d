/*
 * Lets the user choose which of seven launcher entries the app shows, by enabling one activity
 * alias through PackageManager and disabling the other six. Each option row in the bound layout
 * calls a select method, and that method passes a fixed alias name to switchAppIcon. switchAppIcon
 * writes the component states and then calls updateIconVisibility to move the check mark.
 * isComponentEnabled reads those states for both steps, so onCreate must set packageManager and
 * packageName before any of these methods runs.
 */
package com.evlavia.internetaccess.screens;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.databinding.ActivityAppIdentityBinding;
import com.evlavia.internetaccess.utils.StatusBarUtils;

public class AppIdentityActivity extends AppCompatActivity {

    /**
     * Created by DataBindingUtil.setContentView in onCreate; bindClickListeners and
     * updateIconVisibility dereference it, so both must run after that call.
     */
    public ActivityAppIdentityBinding binding;
    public PackageManager packageManager;
    public String packageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        
        // Setup status bar
        StatusBarUtils.setupStatusBar(this);
        
        // Setup data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_identity);
        binding.setLifecycleOwner(this);
        
        // EdgeToEdge lets content draw behind the system bars, so the root view is padded by their
        // insets to keep the controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Assigned before updateIconVisibility below, which builds ComponentNames from packageName
        // and queries packageManager.
        packageManager = getPackageManager();
        packageName = getPackageName();

        setupToolbar();
        bindClickListeners();
        updateIconVisibility();
    }

    /**
     * Setup toolbar with menu and back button
     */
    public final void setupToolbar() {
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        ImageView backButton = findViewById(R.id.btn_back);

        // Hide menu button on this page
        findViewById(R.id.btn_menu).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);

        // Set title
        toolbarTitle.setText("App Icon");

        // Setup back button
        backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Handle back button click
     */
    public final void onBackClick(View view) {
        finish();
    }

    /**
     * Each option row maps to one select method; the rows and their check marks both come from the
     * binding.
     */
    public final void bindClickListeners() {
        binding.optionDefault.setOnClickListener(v -> selectDefaultIcon(v));
        binding.optionCalculator.setOnClickListener(v -> selectCalculatorIcon(v));
        binding.optionAppLock.setOnClickListener(v -> selectAppLockIcon(v));
        binding.optionCalendar.setOnClickListener(v -> selectCalendarIcon(v));
        binding.optionClock.setOnClickListener(v -> selectClockIcon(v));
        binding.optionDocuments.setOnClickListener(v -> selectDocumentsIcon(v));
        binding.optionNote.setOnClickListener(v -> selectNoteIcon(v));
    }

    /**
     * Each select method ignores its View and passes one fully qualified alias name. The same
     * seven names appear in switchAppIcon and updateIconVisibility, so adding an option means
     * editing all three places.
     */
    public final void selectDefaultIcon(View view) {
        switchAppIcon("com.evlavia.internetaccess.MainActivityDefault");
    }

    public final void selectCalculatorIcon(View view) {
        switchAppIcon("com.evlavia.internetaccess.MainActivityCalculator");
    }

    public final void selectAppLockIcon(View view) {
        switchAppIcon("com.evlavia.internetaccess.MainActivityAppLock");
    }

    public final void selectCalendarIcon(View view) {
        switchAppIcon("com.evlavia.internetaccess.MainActivityCalendar");
    }

    public final void selectClockIcon(View view) {
        switchAppIcon("com.evlavia.internetaccess.MainActivityClock");
    }

    public final void selectDocumentsIcon(View view) {
        switchAppIcon("com.evlavia.internetaccess.MainActivityDocuments");
    }

    public final void selectNoteIcon(View view) {
        switchAppIcon("com.evlavia.internetaccess.MainActivityNote");
    }

    public final void switchAppIcon(String targetActivityAlias) {
        // Returns without writing anything or showing the toast when the chosen alias already
        // counts as enabled, so tapping the current icon does nothing.
        if (isComponentEnabled(targetActivityAlias)) {
            return;
        }

        // Every alias, the target included, is disabled first and the target is enabled
        // afterwards; reversing the order would leave the target disabled as well. DONT_KILL_APP
        // keeps the running process alive while the launcher entries change.
        disableComponent("com.evlavia.internetaccess.MainActivityDefault");
        disableComponent("com.evlavia.internetaccess.MainActivityCalculator");
        disableComponent("com.evlavia.internetaccess.MainActivityAppLock");
        disableComponent("com.evlavia.internetaccess.MainActivityCalendar");
        disableComponent("com.evlavia.internetaccess.MainActivityClock");
        disableComponent("com.evlavia.internetaccess.MainActivityDocuments");
        disableComponent("com.evlavia.internetaccess.MainActivityNote");

        // Example from a fresh install choosing Calculator: Default reads DEFAULT and so counts as
        // active, while Calculator reads DEFAULT and does not. All seven aliases then become
        // DISABLED, Calculator becomes ENABLED, and only its check mark is shown.
        ComponentName newComponent = new ComponentName(packageName, targetActivityAlias);
        packageManager.setComponentEnabledSetting(
                newComponent,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );

        updateIconVisibility();
        Toast.makeText(this, "App Icon updated. It may take a moment to reflect on your home screen.", Toast.LENGTH_LONG).show();
    }

    /**
     * Only the Default alias treats COMPONENT_ENABLED_STATE_DEFAULT, meaning no setting has been
     * written, as enabled, so it is the one reported as active before the first switch. Every
     * other alias needs an explicit ENABLED state. After switchAppIcon has run, Default is
     * explicitly DISABLED unless it was the target.
     */
    public final boolean isComponentEnabled(String componentName) {
        ComponentName component = new ComponentName(packageName, componentName);
        int state = packageManager.getComponentEnabledSetting(component);

        if ("com.evlavia.internetaccess.MainActivityDefault".equals(componentName)) {
            return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                   state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        }

        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    public final void disableComponent(String componentName) {
        ComponentName component = new ComponentName(packageName, componentName);
        packageManager.setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    /**
     * Recomputes every check mark from the stored component states rather than from the last tap,
     * so it also reflects a choice made in an earlier session.
     */
    public final void updateIconVisibility() {
        binding.checkDefault.setVisibility(isComponentEnabled("com.evlavia.internetaccess.MainActivityDefault") ? View.VISIBLE : View.GONE);
        binding.checkCalculator.setVisibility(isComponentEnabled("com.evlavia.internetaccess.MainActivityCalculator") ? View.VISIBLE : View.GONE);
        binding.checkAppLock.setVisibility(isComponentEnabled("com.evlavia.internetaccess.MainActivityAppLock") ? View.VISIBLE : View.GONE);
        binding.checkCalendar.setVisibility(isComponentEnabled("com.evlavia.internetaccess.MainActivityCalendar") ? View.VISIBLE : View.GONE);
        binding.checkClock.setVisibility(isComponentEnabled("com.evlavia.internetaccess.MainActivityClock") ? View.VISIBLE : View.GONE);
        binding.checkDocuments.setVisibility(isComponentEnabled("com.evlavia.internetaccess.MainActivityDocuments") ? View.VISIBLE : View.GONE);
        binding.checkNote.setVisibility(isComponentEnabled("com.evlavia.internetaccess.MainActivityNote") ? View.VISIBLE : View.GONE);
    }
}
