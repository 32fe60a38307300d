/*
 * Hosts the app's five tab fragments in one container and keeps the bottom bar, the drawer and a
 * single currentTab index in step. Both bars and the public tab methods end in showTab, which
 * builds the fragment for an index and replaces the container's content only when the index
 * differs from currentTab. The first tab comes from the saved state when there is one, or else
 * from the starting intent, and a new intent picks a tab again. As it starts, the screen asks the
 * shared GlobalViewModel to load the dashboard.
 */
package com.evlavia.internetaccess.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.databinding.ActivityDashboardBinding;
import com.evlavia.internetaccess.fragments.Home;
import com.evlavia.internetaccess.fragments.Location;
import com.evlavia.internetaccess.fragments.Profile;
import com.evlavia.internetaccess.fragments.Servers;
import com.evlavia.internetaccess.fragments.Subscription;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

/**
 * The S line's main screen: its five tabs (0 Home, 1 Servers, 2 Location, 3 Profile,
 * 4 Subscription) in the bottom bar and the drawer, the tab named by the "tab" extra (or the
 * subscription tab for "open_subscription") first, and the dashboard answer loaded into the shared
 * GlobalViewModel as it starts.
 */
public class Dashboard extends AppCompatActivity {
    public static final int TAB_SUBSCRIPTION = 4;
    public ActivityDashboardBinding binding;
    /**
     * -1 means no tab has been shown yet; it is saved and restored under "current_tab".
     */
    public int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MainApplication app = (MainApplication) getApplication();
        app.getViewModel(GlobalViewModel.class).loadDashboard();
        // The bar marks the tapped item itself, so only showTab is needed here.
        binding.bottomBar.setOnItemSelectedListener(position -> {
            showTab(position);
            return true;
        });
        binding.navView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        // After recreation the fragment manager restores the shown fragment, so showTab's
        // equal-tab check skips a second replace and selectTab only marks the bar.
        if (savedInstanceState != null) currentTab = savedInstanceState.getInt("current_tab", -1);
        selectTab(currentTab >= 0 ? currentTab : requestedTab(getIntent()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_tab", currentTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras.
        setIntent(intent);
        selectTab(requestedTab(intent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }

    private static int requestedTab(Intent intent) {
        if (intent == null) return 0;
        // The subscription flag wins over "tab", so a "tab" of 2 sent together with
        // "open_subscription" still opens tab 4.
        if (intent.getBooleanExtra("open_subscription", false)) return TAB_SUBSCRIPTION;
        return intent.getIntExtra("tab", 0);
    }

    private boolean onDrawerItemSelected(MenuItem item) {
        // Drawer items map to tabs by menu position, compared by identity, so drawer item 3 opens
        // Profile.
        for (int i = 0; i < binding.navView.getMenu().size(); i++) {
            if (binding.navView.getMenu().getItem(i) == item) selectTab(i);
        }
        // The drawer closes even when the item matches no tab.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    private static Fragment newTab(int tab) {
        switch (tab) {
            case 1: return new Servers();
            case 2: return new Location();
            case 0: return new Home();
            case 3: return new Profile();
            case TAB_SUBSCRIPTION: return new Subscription();
            default: return null;
        }
    }

    private void showTab(int tab) {
        // An index out of range falls back to Home, so 7 shows tab 0.
        if (tab < 0 || tab > TAB_SUBSCRIPTION) tab = 0;
        Fragment fragment = newTab(tab);
        // The fragment is built before this check and is dropped when the tab is already shown.
        if (tab == currentTab || fragment == null) return;
        currentTab = tab;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /** Shows a tab and marks it in the bottom bar. */
    public void selectTab(int tab) {
        showTab(tab);
        // This marks currentTab rather than the argument, so selectTab(9) shows and marks tab 0.
        binding.bottomBar.setItemActiveIndex(currentTab);
    }

    public void navigateToTab(int tab) {
        selectTab(tab);
    }

    public void openTab(int tab) {
        selectTab(tab);
    }

    public void switchToTab(int tab) {
        selectTab(tab);
    }

    public void openMenu() {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    public void openDrawer() {
        openMenu();
    }
}
