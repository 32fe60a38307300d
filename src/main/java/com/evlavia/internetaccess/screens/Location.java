/*
 * Lists servers for the user to pick, split by protocol tab (V2Ray or OpenVPN) and by free versus
 * paid tier, grouped by country and searchable. The view model's server LiveData feeds
 * categorizeServers, which sorts every server into one of four country-keyed maps, turns them into
 * alphabetical group lists kept in fields, and hands the pair for the current tab to
 * updateAdapters. Tab switches, search text and favorite changes each pick a pair of those lists,
 * optionally filter them, and rebuild the flat header-and-row list in one reused adapter. Picking
 * a server stores it in the view model unless it is premium and the user is not, in which case an
 * upgrade dialog opens instead.
 */
package com.evlavia.internetaccess.screens;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.adapters.ServerGroupAdapter;
import com.evlavia.internetaccess.enums.ServerType;
import com.evlavia.internetaccess.models.Server;
import com.evlavia.internetaccess.models.ServerGroup;
import com.evlavia.internetaccess.models.ServerListItem;
import com.evlavia.internetaccess.utils.FavoritesManager;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Location extends AppCompatActivity {

    // Views
    private ImageView btnBack;
    private EditText etSearch;
    private TextView btnV2ray, btnOpenVPN;
    private RecyclerView rvServers;

    // Data
    private List<ServerGroup> allFreeV2rayGroups = new ArrayList<>();
    /**
     * These four lists hold the full, unfiltered country groups for each tier and protocol;
     * categorizeServers replaces them, while search and refresh only read them.
     */
    private List<ServerGroup> allFreeOpenVPNGroups = new ArrayList<>();
    private List<ServerGroup> allPaidV2rayGroups = new ArrayList<>();
    private List<ServerGroup> allPaidOpenVPNGroups = new ArrayList<>();
    /**
     * Decides which pair of lists search, refreshes and incoming server data use; it stays on
     * V2Ray until a tab is tapped.
     */
    private ServerType currentServerType = ServerType.V2RAY;
    private ServerGroupAdapter serversAdapter;
    private GlobalViewModel viewModel;

    private BottomSheetBehavior<View> bottomSheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Obtained from the application rather than a per-activity provider, so server list,
        // selection and premium state come from the instance the application hands out.
        viewModel = ((MainApplication) getApplication()).getAppViewModel(GlobalViewModel.class);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_location);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        initializeViews();
        setupBottomSheet();
        setupTabs();
        setupSearch();
        setupBackButton();

        // Observers are attached last so the first data delivery finds the views and listeners
        // already set up.
        loadServers();
    }

    private void initializeViews() {
        btnBack = findViewById(R.id.btn_back);
        etSearch = findViewById(R.id.etSearch);
        btnV2ray = findViewById(R.id.btnV2ray);
        btnOpenVPN = findViewById(R.id.btnOpenVPN);
        rvServers = findViewById(R.id.rvServers);

        rvServers.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupBottomSheet() {
    }

    private void setupTabs() {
        btnV2ray.setOnClickListener(v -> switchTab(ServerType.V2RAY));
        btnOpenVPN.setOnClickListener(v -> switchTab(ServerType.OPEN_VPN));
    }

    private void switchTab(ServerType type) {
        // Stored first because filterServers, triggered by clearing the search field below, reads
        // it to pick the lists.
        currentServerType = type;

        if (type == ServerType.V2RAY) {
            btnV2ray.setBackgroundResource(R.drawable.tab_selected);
            btnV2ray.setTextColor(ContextCompat.getColor(this, R.color.white));
            btnOpenVPN.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            btnOpenVPN.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
            updateAdapters(allFreeV2rayGroups, allPaidV2rayGroups);
        } else {
            btnOpenVPN.setBackgroundResource(R.drawable.tab_selected);
            btnOpenVPN.setTextColor(ContextCompat.getColor(this, R.color.white));
            btnV2ray.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            btnV2ray.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
            updateAdapters(allFreeOpenVPNGroups, allPaidOpenVPNGroups);
        }

        // Clearing the query fires the text watcher, whose filterServers call with an empty string
        // redraws the new tab's full lists a second time.
        etSearch.setText("");
    }

    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, rebuilding the whole list each time.
                filterServers(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void filterServers(String query) {
        // An empty query bypasses filtering and shows the current tab's full lists unchanged.
        if (query.isEmpty()) {
            if (currentServerType == ServerType.V2RAY) {
                updateAdapters(allFreeV2rayGroups, allPaidV2rayGroups);
            } else {
                updateAdapters(allFreeOpenVPNGroups, allPaidOpenVPNGroups);
            }
            return;
        }

        // Lower-casing here and per field in filterServerGroups makes matching case-insensitive,
        // so "PAR" matches the city "Paris".
        String lowerQuery = query.toLowerCase();
        List<ServerGroup> freeGroups;
        List<ServerGroup> paidGroups;

        if (currentServerType == ServerType.V2RAY) {
            freeGroups = allFreeV2rayGroups;
            paidGroups = allPaidV2rayGroups;
        } else {
            freeGroups = allFreeOpenVPNGroups;
            paidGroups = allPaidOpenVPNGroups;
        }

        List<ServerGroup> filteredFree = filterServerGroups(freeGroups, lowerQuery);
        List<ServerGroup> filteredPaid = filterServerGroups(paidGroups, lowerQuery);

        updateAdapters(filteredFree, filteredPaid);
    }

    /**
     * A group whose country contains the query is kept whole, as the same object. Otherwise a new
     * group is built holding only the servers whose name, city or location contains the query, and
     * it is set expanded so the matches are visible. Groups with no match at all are dropped. For
     * the query "par", a France group with Paris and Lyon becomes an expanded France group with
     * just Paris. The query must already be lower case.
     */
    private List<ServerGroup> filterServerGroups(List<ServerGroup> groups, String query) {
        List<ServerGroup> filtered = new ArrayList<>();

        for (ServerGroup group : groups) {
            if (group.getCountry().toLowerCase().contains(query)) {
                filtered.add(group);
            } else {
                List<Server> matchingServers = new ArrayList<>();
                for (Server server : group.getServers()) {
                    // Null fields are skipped rather than matched.
                    if ((server.getName() != null && server.getName().toLowerCase().contains(query)) ||
                            (server.getCity() != null && server.getCity().toLowerCase().contains(query)) ||
                            (server.getLocation() != null && server.getLocation().toLowerCase().contains(query))) {
                        matchingServers.add(server);
                    }
                }

                if (!matchingServers.isEmpty()) {
                    // A fresh group is built so the stored full lists keep all of their servers.
                    ServerGroup newGroup = new ServerGroup(group.getCountry(), group.getFlag(), matchingServers);
                    newGroup.setExpanded(true);
                    filtered.add(newGroup);
                }
            }
        }

        return filtered;
    }

    private void setupBackButton() {
        btnBack.setOnClickListener(v -> finish());
    }

    private void loadServers() {
        viewModel.getServerList().observe(this, servers -> {
            // A null or empty emission is ignored, leaving the previously built groups on screen.
            if (servers != null && !servers.isEmpty()) {
                categorizeServers(servers);
            }
        });
        
        // Keeps the highlighted row in step with the view model's selection whenever it changes,
        // matched by server name.
        viewModel.getSelectedServer().observe(this, server -> {
            if (server != null) {
                updateSelectedServer(server.getName());
            }
        });
    }

    /**
     * Rebuilds all four tier-and-protocol lists from scratch on each emission, then redraws the
     * current tab from the unfiltered lists.
     */
    private void categorizeServers(ArrayList<Server> servers) {
        allFreeV2rayGroups.clear();
        allFreeOpenVPNGroups.clear();
        allPaidV2rayGroups.clear();
        allPaidOpenVPNGroups.clear();

        Map<String, List<Server>> freeV2rayMap = new HashMap<>();
        Map<String, List<Server>> freeOpenVPNMap = new HashMap<>();
        Map<String, List<Server>> paidV2rayMap = new HashMap<>();
        Map<String, List<Server>> paidOpenVPNMap = new HashMap<>();

        for (Server server : servers) {
            // Get country from group or country field
            String country = server.getGroup() != null ? server.getGroup() : server.getCountry();
            if (country == null) {
                country = "Unknown";
            }

            // Get category - check if it's "free" or "pro" (paid)
            String category = server.getCategory();
            // A null or blank category falls back to the mode field.
            if (category == null || category.trim().isEmpty()) {
                category = server.getMode(); // Fallback to mode field
            }
            
            // "pro", "premium" and "paid" categories count as paid
            boolean isPaid = category != null && 
                    ("pro".equalsIgnoreCase(category) || 
                     "premium".equalsIgnoreCase(category) || 
                     "paid".equalsIgnoreCase(category));
            
            // If category is "free", it's free
            boolean isFree = category != null && "free".equalsIgnoreCase(category);

            // Any server type other than V2RAY is filed with OpenVPN.
            boolean isV2ray = server.getServerType() == ServerType.V2RAY;

            Map<String, List<Server>> targetMap;

            // A V2RAY server with category "" and mode "PRO" lands in paidV2rayMap. One with
            // category "beta" matches neither test and goes to its protocol's free map, so only
            // pro, premium and paid ever mark a server as paid.
            if (isPaid) {
                targetMap = isV2ray ? paidV2rayMap : paidOpenVPNMap;
            } else if (isFree) {
                targetMap = isV2ray ? freeV2rayMap : freeOpenVPNMap;
            } else {
                // If category is neither free nor paid, default to free
                targetMap = isV2ray ? freeV2rayMap : freeOpenVPNMap;
            }

            // Servers keep their input order within each country's list.
            if (!targetMap.containsKey(country)) {
                targetMap.put(country, new ArrayList<>());
            }
            targetMap.get(country).add(server);
        }

        // The maps' key order carries no meaning here, because createServerGroups sorts its
        // result.
        allFreeV2rayGroups = createServerGroups(freeV2rayMap);
        allFreeOpenVPNGroups = createServerGroups(freeOpenVPNMap);
        allPaidV2rayGroups = createServerGroups(paidV2rayMap);
        allPaidOpenVPNGroups = createServerGroups(paidOpenVPNMap);

        if (currentServerType == ServerType.V2RAY) {
            updateAdapters(allFreeV2rayGroups, allPaidV2rayGroups);
        } else {
            updateAdapters(allFreeOpenVPNGroups, allPaidOpenVPNGroups);
        }
    }

    /**
     * Makes one group per country, using the first server's flag, or "" when it is null. Groups
     * are sorted case-insensitively by country, so "Austria" comes before "brazil". A null country
     * sorts as an empty string, ahead of everything.
     */
    private List<ServerGroup> createServerGroups(Map<String, List<Server>> serverMap) {
        List<ServerGroup> groups = new ArrayList<>();

        for (Map.Entry<String, List<Server>> entry : serverMap.entrySet()) {
            String country = entry.getKey();
            List<Server> servers = entry.getValue();

            String flag = "";
            if (!servers.isEmpty() && servers.get(0).getFlag() != null) {
                flag = servers.get(0).getFlag();
            }

            groups.add(new ServerGroup(country, flag, servers));
        }

        Collections.sort(groups, (g1, g2) -> {
            String country1 = g1.getCountry() != null ? g1.getCountry() : "";
            String country2 = g2.getCountry() != null ? g2.getCountry() : "";
            return country1.compareToIgnoreCase(country2);
        });

        return groups;
    }

    /**
     * Builds the flat list the adapter shows: a Favorites section, then Free Servers, then Premium
     * Servers, each a header followed by one row per group, with empty sections left out. A
     * favorite group appears both under Favorites and in its own section. Selection and premium
     * state are read from the view model on every call, so each redraw reflects their current
     * values.
     */
    private void updateAdapters(List<ServerGroup> freeGroups, List<ServerGroup> paidGroups) {
        String selectedServerId = null;
        Server currentSelected = viewModel.getSelectedServer().getValue();
        if (currentSelected != null) {
            selectedServerId = currentSelected.getName();
        }

        // Get favorites from FavoritesManager
        List<ServerGroup> favoriteServers = new ArrayList<>();
        FavoritesManager favoritesManager = FavoritesManager.getInstance(this);
        Boolean isPremiumUserValue = viewModel.getIsPremiumUser().getValue();
        boolean isPremiumUser = Boolean.TRUE.equals(isPremiumUserValue);

        // Clean up premium server favorites if user is not premium
        if (!isPremiumUser && paidGroups != null && !paidGroups.isEmpty()) {
            Set<String> premiumServerCountries = new HashSet<>();
            for (ServerGroup group : paidGroups) {
                premiumServerCountries.add(group.getCountry());
            }
            favoritesManager.removePremiumFavorites(premiumServerCountries);
        }

        List<ServerGroup> allGroups = new ArrayList<>();
        if (freeGroups != null) allGroups.addAll(freeGroups);
        if (paidGroups != null) allGroups.addAll(paidGroups);

        for (ServerGroup group : allGroups) {
            // Favorites are matched by country name, so a favorited country brings its whole group
            // into the Favorites section.
            if (favoritesManager.isFavorite(group.getCountry())) {
                favoriteServers.add(group);
            }
        }

        // Create a list of all items with headers (favorites first, then regular)
        List<ServerListItem> allItems = new ArrayList<>();

        // Add Favorites section first if there are any
        if (!favoriteServers.isEmpty()) {
            allItems.add(new ServerListItem("Favorites"));
            for (ServerGroup group : favoriteServers) {
                allItems.add(new ServerListItem(group, "Favorites"));
            }
        }

        // Add Free section if there are free servers
        if (freeGroups != null && !freeGroups.isEmpty()) {
            allItems.add(new ServerListItem("Free Servers"));
            for (ServerGroup group : freeGroups) {
                allItems.add(new ServerListItem(group, "Free Servers"));
            }
        }

        // Add Premium section ALWAYS (regardless of premium status) if there are premium servers
        if (paidGroups != null && !paidGroups.isEmpty()) {
            allItems.add(new ServerListItem("Premium Servers"));
            for (ServerGroup group : paidGroups) {
                allItems.add(new ServerListItem(group, "Premium Servers"));
            }
        }

        // Update adapter
        if (serversAdapter == null) {
            serversAdapter = new ServerGroupAdapter(allItems, this::onServerSelected);
            // Set upgrade click listener
            serversAdapter.setUpgradeClickListener(this::onUpgradeClick);
            // Set favorite change listener to refresh when favorites change
            serversAdapter.setOnFavoriteChangeListener(this::onFavoriteChanged);
            rvServers.setAdapter(serversAdapter);
        } else {
            // Update data without recreating adapter
            serversAdapter.updateData(allItems);
        }

        // Update premium user status
        serversAdapter.setPremiumUser(isPremiumUser);
        // Applied after the data is set, on both paths, so the new rows pick up the premium state
        // and the highlighted server name.
        serversAdapter.setSelectedServerId(selectedServerId);
    }

    private void updateSelectedServer(String selectedId) {
        // A selection can arrive before any server data has created the adapter. It is then
        // skipped here and picked up by the next updateAdapters call, which reads the selection
        // itself.
        if (serversAdapter != null) {
            serversAdapter.setSelectedServerId(selectedId);
        }
    }

    /**
     * Here a server counts as premium only when its mode field is "pro" or "premium", ignoring
     * case. If a non-premium user picks one, the upgrade dialog opens and nothing else changes.
     * Otherwise the server is stored in the view model and highlighted directly.
     */
    private void onServerSelected(Server server) {
        // Check if server is premium (pro) and user is not premium
        String serverCategory = server.getMode();
        boolean isPremiumServer = serverCategory != null && 
                (serverCategory.equalsIgnoreCase("pro") || 
                 serverCategory.equalsIgnoreCase("premium"));
        
        Boolean isPremiumUserValue = viewModel.getIsPremiumUser().getValue();
        boolean isPremiumUser = Boolean.TRUE.equals(isPremiumUserValue);
        
        // If server is premium/pro and user is not premium, show upgrade dialog
        if (isPremiumServer && !isPremiumUser) {
            showPremiumUpgradeDialog();
            return;
        }
        
        // User is premium or server is free - proceed with selection
        viewModel.setSelectedServer(server);
        updateSelectedServer(server.getName());
    }

    private void onUpgradeClick() {
        // Navigate to Dashboard and open the premium tab
        Intent dashboardIntent = new Intent(this, Dashboard.class);
        dashboardIntent.putExtra("tab", 4); // Open premium tab (index 4)
        startActivity(dashboardIntent);
    }

    /**
     * Cancel only dismisses the dialog. Upgrade starts the dashboard on the same tab index as
     * onUpgradeClick, leaving this screen in the back stack.
     */
    private void showPremiumUpgradeDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Premium Server")
                .setMessage("This server is only available for Premium users. Would you like to upgrade to Premium?")
                .setPositiveButton("Upgrade", (dialog, which) -> {
                    // Open the premium tab in Dashboard
                    Intent dashboardIntent = new Intent(Location.this, Dashboard.class);
                    dashboardIntent.putExtra("tab", 4); // Open premium tab (index 4)
                    startActivity(dashboardIntent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Called when favorites change - refresh the list to move favorites to top
     */
    private void onFavoriteChanged() {
        // Refresh the list to move favorites to top
        String query = etSearch.getText().toString();
        // With search text present, the refresh goes through filterServers, so the filtered view
        // survives a group moving into or out of Favorites.
        if (!query.isEmpty()) {
            filterServers(query);
            return;
        }
        if (currentServerType == ServerType.V2RAY) {
            // With no search query, redraws from the full lists.
            updateAdapters(allFreeV2rayGroups, allPaidV2rayGroups);
        } else {
            updateAdapters(allFreeOpenVPNGroups, allPaidOpenVPNGroups);
        }
    }
}
