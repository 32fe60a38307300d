/*
 * Shows the device's launchable apps so the user can mark packages as excluded, storing each
 * choice through the shared GlobalViewModel. onCreate wires the toolbar, loads the always-excluded
 * set, sets up the filter spinner and bulk switches, and starts a worker thread that scans
 * PackageManager. The scan posts the sorted list back to the UI thread, where the adapter is built
 * for the current filterMode. appList, filterMode, adapter and excludedPackages are shared by
 * every handler. excludedPackages must be filled before the scan starts because isEligible reads
 * it on that thread.
 */
package com.evlavia.internetaccess.screens;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.adapters.SplitTunnelAdapter;
import com.evlavia.internetaccess.databinding.ActivitySplitTunnelingBinding;
import com.evlavia.internetaccess.models.AppInfo;
import com.evlavia.internetaccess.utils.StatusBarUtils;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SplitTunneling extends AppCompatActivity {

    /**
     * Taken from the application object in onCreate; every selection change and onPause write to
     * it.
     */
    public GlobalViewModel viewModel;
    public ActivitySplitTunnelingBinding binding;
    public SplitTunnelAdapter adapter;
    /**
     * Stays null until the background scan finishes; it is then replaced on the UI thread, and its
     * AppInfo objects carry the selection state.
     */
    public List<AppInfo> appList;
    /**
     * Holds the spinner position directly, so it only has meaning while the spinner options keep
     * the order All, User, System.
     */
    public int filterMode = 1; // 0 = All, 1 = User, 2 = System (Default: User)
    /**
     * Packages never listed here: isEligible drops them, and onPause writes them back into the
     * view model's excluded list.
     */
    public Set<String> excludedPackages;

    private void onBackClick(View v) { finish(); }

    /**
     * Reuses the shared toolbar layout: it hides the menu button and shows back, search and
     * filter.
     */
    private void setupToolbar() {
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        ImageView backBtn = findViewById(R.id.btn_back);

        ImageView searchBtn = findViewById(R.id.btn_search);
        ImageView filterBtn = findViewById(R.id.btn_filter);
        View searchContainer = findViewById(R.id.toolbar_search_container);
        EditText searchInput = findViewById(R.id.toolbar_search_input);
        ImageView closeSearchBtn = findViewById(R.id.btn_close_search);

        findViewById(R.id.btn_menu).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        searchBtn.setVisibility(View.VISIBLE);
        filterBtn.setVisibility(View.VISIBLE);

        toolbarTitle.setText(R.string.split_system_apps);
        backBtn.setOnClickListener(this::onBackClick);

        View filterOptionsCard = findViewById(R.id.filter_options_card);
        filterBtn.setOnClickListener(v -> {
            // The filter card may be absent from the layout, so clicks then do nothing.
            if (filterOptionsCard != null) {
                filterOptionsCard.setVisibility(filterOptionsCard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // --- SEARCH LOGIC ---
        searchBtn.setOnClickListener(v -> showSearch(searchContainer, toolbarTitle, searchBtn, filterBtn, searchInput, v));
        closeSearchBtn.setOnClickListener(v -> hideSearch(searchInput, searchContainer, toolbarTitle, searchBtn, filterBtn, v));

        // Handle Text Changes
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until the app scan completes, so typing before then filters
                // nothing.
                if (adapter != null) adapter.filter(s.toString());
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Does nothing while the adapter is null, for example when the spinner reports its first
     * selection before the scan has built the adapter.
     */
    public final void updateList() {
        if (adapter != null) {
            List<AppInfo> filteredList = getFilteredApps();
            adapter.setApps(filteredList);

            // Clear the search text
            EditText searchInput = findViewById(R.id.toolbar_search_input);
            if (searchInput != null) {
                // Clearing the text fires the TextWatcher from setupToolbar, which passes an empty
                // query to adapter.filter.
                searchInput.setText("");
            }

            if (filteredList.isEmpty()) {
                binding.emptyStateText.setVisibility(View.VISIBLE);
            } else {
                binding.emptyStateText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new list on each call; for example filterMode 1 over [A user, B system] gives [A].
     * A filterMode outside 0–2 matches nothing and gives an empty list.
     */
    public final List<AppInfo> getFilteredApps() {
        if (appList == null) return new ArrayList<>();

        List<AppInfo> temp = new ArrayList<>();
        for (AppInfo info : appList) {
            boolean show = false;
            if (filterMode == 0) show = true;
            else if (filterMode == 1 && !info.isSystemApp()) show = true;
            else if (filterMode == 2 && info.isSystemApp()) show = true;

            if (show) {
                temp.add(info);
            }
        }
        return temp;
    }

    /**
     * Runs on the UI thread once the scan has set appList, so appList is non-null here.
     */
    public final void showAppList() {
        setupAdapter();
        binding.tunnelingAppsList.setVisibility(View.VISIBLE);
        binding.loadingAnimationSplit.setVisibility(View.GONE);

        // Emptiness here is judged on the whole appList; updateList judges it on the filtered
        // list.
        if (appList.isEmpty()) {
            binding.emptyStateText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyStateText.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the worker thread started by showLoading. It builds an AppInfo for each eligible app
     * and preselects those already in the view model's excluded list.
     */
    public final void loadApps() {
        List<AppInfo> apps = new ArrayList<>();
        PackageManager pm = getPackageManager();

        List<ApplicationInfo> installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        ArrayList<String> savedExcluded = viewModel.getExcludedPackages();
        // Copied into a HashSet so that each installed app is checked in constant time.
        Set<String> currentExcluded = new HashSet<>();
        if (savedExcluded != null) {
            currentExcluded.addAll(savedExcluded);
        }

        for (ApplicationInfo appInfo : installedApps) {
            if (isEligible(appInfo, pm)) {
                // An error for one app is printed and only that app is skipped, so the scan
                // carries on.
                try {
                    String appName = pm.getApplicationLabel(appInfo).toString();
                    String packageName = appInfo.packageName;

                    // Skip apps whose label is null, empty, or just the package name.
                    if (appName == null || appName.trim().isEmpty() || appName.equals(packageName)) {
                        continue;
                    }

                    Drawable icon = pm.getApplicationIcon(appInfo);
                    // Counts only factory system apps that have not been updated. Example:
                    // FLAG_SYSTEM set and FLAG_UPDATED_SYSTEM_APP set gives false, so the app
                    // appears under User Apps.
                    boolean isSystem = (appInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0 &&
                            (appInfo.flags & android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;

                    AppInfo info = new AppInfo(appName, packageName, icon, isSystem);

                    if (currentExcluded.contains(packageName)) {
                        info.setSelected(true);
                    }

                    apps.add(info);
                } catch (Exception e) { e.printStackTrace(); }
            }
        }

        // Sorting ignores case, so "apple" comes before "Banana".
        Collections.sort(apps, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        // appList and the views are only touched on the UI thread.
        runOnUiThread(() -> {
            appList = apps;
            showAppList();
        });
    }

    /**
     * The adapter calls this for each row toggle, and the change is saved at once. A single change
     * means the list may no longer be all on or all off, so both bulk switches are reset.
     */
    public final void onAppToggled(AppInfo appInfo, boolean isChecked) {
        if (isChecked) {
            viewModel.addExcludedPackage(appInfo.getPackageName());
        } else {
            viewModel.removeExcludedPackage(appInfo.getPackageName());
        }

        // Disable toggle listeners
        binding.switchBlockAll.setOnCheckedChangeListener(null);
        binding.switchUnblockAll.setOnCheckedChangeListener(null);

        // Reset both switches
        binding.switchBlockAll.setChecked(false);
        binding.switchUnblockAll.setChecked(false);

        // enable toggle listeners
        setupSwitchListeners();
    }

    /**
     * Acts only when the switch turns on, and only on apps in the current filter, not the search
     * query. Turning Select All off here fires its handler with false, which does nothing.
     */
    public final void onDeselectAllChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.switchBlockAll.setChecked(false); // Turn Select All off

            List<AppInfo> filtered = getFilteredApps();
            if (filtered == null || filtered.isEmpty()) return; // Stop if empty

            for (AppInfo app : filtered) {
                app.setSelected(false);
                viewModel.removeExcludedPackage(app.getPackageName());
            }

            // The same AppInfo objects live in appList, so the cleared selection holds across
            // later filter changes.
            if (adapter != null) adapter.setApps(filtered);
        }
    }

    /**
     * Mirrors onDeselectAllChanged. For example, with filterMode 2 only system apps are selected
     * and added to the excluded list.
     */
    public final void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.switchUnblockAll.setChecked(false); // Turn Deselect All off

            List<AppInfo> filtered = getFilteredApps();
            if (filtered == null || filtered.isEmpty()) return; // Stop if empty

            for (AppInfo app : filtered) {
                app.setSelected(true);
                viewModel.addExcludedPackage(app.getPackageName());
            }

            if (adapter != null) adapter.setApps(filtered);
        }
    }

    /**
     * Swaps the title, search and filter buttons for the search field.
     */
    public final void showSearch(View searchContainer, TextView toolbarTitle, ImageView searchBtn, ImageView filterBtn, EditText searchInput, View currentView) {
        searchContainer.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.GONE);
        searchBtn.setVisibility(View.GONE);
        filterBtn.setVisibility(View.GONE);

        // Focus comes first because showSoftInput opens the keyboard for the focused view.
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Reverses showSearch. The text is cleared, which fires the TextWatcher, and the adapter is
     * then filtered with an empty query again.
     */
    public final void hideSearch(EditText searchInput, View searchContainer, TextView toolbarTitle, ImageView searchBtn, ImageView filterBtn, View currentView) {
        searchInput.setText("");
        searchContainer.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        searchBtn.setVisibility(View.VISIBLE);
        filterBtn.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token names the window whose keyboard is closed.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

        if (adapter != null) {
            adapter.filter("");
        }
    }

    /**
     * Hides the list behind the loader and starts a plain thread. Its result returns through
     * runOnUiThread in loadApps.
     */
    public final void showLoading() {
            binding.loadingAnimationSplit.setVisibility(View.VISIBLE);
            binding.tunnelingAppsList.setVisibility(View.GONE);
            new Thread(this::loadApps).start();
    }

    /**
     * Creates a new adapter on each call from the current filter, passing onAppToggled as the row
     * callback.
     */
    public final void setupAdapter() {
        adapter = new SplitTunnelAdapter(this, getFilteredApps(), this::onAppToggled);
        binding.tunnelingAppsList.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: loadExcludedPackages must run before showLoading, because the worker
        // thread calls isEligible, which reads excludedPackages.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        StatusBarUtils.applyStatusBar(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_split_tunneling);
        // A lifecycle owner lets the binding follow observable data in the view model.
        binding.setLifecycleOwner(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Pads the root by the system bar insets so that edge-to-edge content is not drawn
            // under the bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        viewModel = ((MainApplication) getApplication()).getViewModel(GlobalViewModel.class);
        binding.setViewModel(viewModel);

        setupToolbar();
        loadExcludedPackages();
        setupFilterSpinner();
        showLoading();
        setupSwitchListeners();
    }

    @Override
    public void onPause() {
        // Runs on each pause and adds every always-excluded package to the view model's excluded
        // list.
        super.onPause();
        for (String pkg : excludedPackages) {
            viewModel.addExcludedPackage(pkg);
        }
    }

        /**
         * Called from onCreate and again after each per-app toggle, which detaches these
         * listeners.
         */
        public final void setupSwitchListeners() {
            // Toggle Select All
            binding.switchBlockAll.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onSelectAllChanged(buttonView, isChecked)
            );

            // Toggle Deselect All
            binding.switchUnblockAll.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onDeselectAllChanged(buttonView, isChecked)
            );
        }

    /**
     * The array order fixes filterMode: index 0 is All, 1 is User and 2 is System.
     */
    public final void setupFilterSpinner() {
        Spinner spinner = findViewById(R.id.filter_spinner);
        String[] options = {"All Apps", "User Apps", "System Apps"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Dropdown rows get 20 px padding on each side; the closed spinner view keeps its
                // default padding.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setTextSize(14);
                tv.setTypeface(getResources().getFont(R.font.worksansmedium));
                tv.setPadding(20, 20, 20, 20);
                return view;
            }
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setTextSize(14);
                tv.setTypeface(getResources().getFont(R.font.worksansmedium));
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Matches the default filterMode of 1.
        spinner.setSelection(1); // Default to User Apps

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as filterMode without mapping.
                filterMode = position;
                updateList();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

        /**
         * Must run before loadApps, because isEligible needs this set.
         */
        public final void loadExcludedPackages() {
            excludedPackages = new HashSet<>();
            ArrayList<String> saved = viewModel.getAlwaysExcludedPackages();

            if (saved != null) {
                excludedPackages.addAll(saved);
            }
        }

    /**
     * Example: a package in excludedPackages, this app's own package, or a package with no launch
     * intent each returns false.
     */
    public final boolean isEligible(ApplicationInfo app, PackageManager pm) {
        // Block explicitly excluded apps from showing up at all
        if (excludedPackages.contains(app.packageName)) return false;

        // Block self
        if (app.packageName.equals(getPackageName())) return false;

        // Block apps that have no launcher icon (invisible/hidden apps)
        return pm.getLaunchIntentForPackage(app.packageName) != null;
    }
}
