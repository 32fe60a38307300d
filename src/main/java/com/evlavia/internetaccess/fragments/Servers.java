/*
 * Shows the server list screen: it observes the shared view model's server list, splits each
 * server into one of four buckets (free or premium, V2Ray or OpenVPN), and turns each bucket into
 * country groups. The current tab's free and premium groups go to a RecyclerView adapter as
 * Favorites, Free Servers and Premium Servers sections. New server lists, tab clicks, search text
 * and favorite changes all end in rebuildAdapter, which reads the selected server and premium
 * state from the view model each time it runs. The four group lists and selectedType are shared
 * state, so tabs and search show nothing until a non-empty server list has been grouped. Clicking
 * a server checks premium access, selects it, shows an ad and then returns to the Dashboard's
 * first tab.
 */
package com.evlavia.internetaccess.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.adapters.ServerGroupAdapter;
import com.evlavia.internetaccess.enums.ServerType;
import com.evlavia.internetaccess.models.Server;
import com.evlavia.internetaccess.models.ServerGroup;
import com.evlavia.internetaccess.models.ServerListItem;
import com.evlavia.internetaccess.screens.Dashboard;
import com.evlavia.internetaccess.utils.FavoritesManager;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Servers extends Fragment {

    public GlobalViewModel viewModel;
    public RecyclerView serversRecyclerView;
    public ServerGroupAdapter adapter;
    public EditText searchInput;
    public TextView v2rayButton, openVpnButton;
    public View searchBarContainer;
    // Toolbar views
    public TextView toolbarTitle;
    public ImageView menuButton, backButton, searchButton;

    // Grouped server lists per protocol and tier
    public List<ServerGroup> freeV2rayGroups    = new ArrayList<>();
    public List<ServerGroup> freeOpenVpnGroups  = new ArrayList<>();
    public List<ServerGroup> premiumV2rayGroups = new ArrayList<>();
    public List<ServerGroup> premiumOpenVpnGroups = new ArrayList<>();

    /**
     * Picks which pair of group lists groupServers, showCurrentGroups and filterServers render. It
     * starts as V2Ray, but the tab buttons are only styled once selectServerType runs.
     */
    public ServerType selectedType = ServerType.V2RAY;

    // ── Lifecycle ──────────────────────────────────────────────────────────────

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id that bindViews looks up; any missing view stays null
        // and the steps that need it are skipped quietly.
        View view = inflater.inflate(R.layout.activity_location, container, false);
        // Fetched from MainApplication rather than through a fragment-scoped provider, so the
        // server list, selection and premium state come from that shared instance.
        viewModel = ((MainApplication) requireActivity().getApplication())
                .getViewModel(GlobalViewModel.class);
        // Must run first: every later setup step null-checks the fields filled here and would skip
        // its work if they were still unset.
        bindViews(view);
        setupToolbarViews(view);
        onViewReady();
        setupTabClicks();
        setupSearchWatcher();
        setBackClickListener();
        // Observers are tied to the view lifecycle, so they stop when this fragment's view is
        // destroyed and re-attach when it is created again.
        observeViewModel();
        registerBackHandler();
        return view;
    }

    // ── Toolbar setup ──────────────────────────────────────────────────────────

    private void setupToolbarViews(View view) {
        // Title
        if (toolbarTitle != null) {
            // Hard-coded text, not a string resource.
            toolbarTitle.setText("Servers");
        }

        // Menu button — setOnClickListener called directly on found view
        if (menuButton != null) {
            menuButton.setVisibility(View.VISIBLE);
            // The menu only opens when the host is a Dashboard; in any other activity the click
            // does nothing.
            menuButton.setOnClickListener(v -> {
                if (getActivity() instanceof Dashboard) {
                    ((Dashboard) getActivity()).openMenu();
                }
            });
        }

        // Back button — hidden
        if (backButton != null) {

            // Hidden here, although setBackClickListener still gives it a listener if it is ever
            // made visible.
            backButton.setVisibility(View.GONE);
        }

        // Search button — setOnClickListener called directly on found view
        if (searchButton != null) {
            // The view bound from btn_support is reused as the search toggle. toggleSearchBar
            // swaps its icon between search and close.
            searchButton.setVisibility(View.VISIBLE);
            searchButton.setImageResource(R.drawable.icon_search);
            searchButton.setOnClickListener(v -> toggleSearchBar());
        }
    }

    // ── Views ──────────────────────────────────────────────────────────────────

    private void bindViews(View view) {
        // Toolbar views — just findViewById, NO click listeners here
        toolbarTitle  = view.findViewById(R.id.toolbar_title);
        menuButton    = view.findViewById(R.id.btn_menu);
        backButton    = view.findViewById(R.id.btn_back);
        searchButton  = view.findViewById(R.id.btn_support);

        // Content views
        searchInput    = view.findViewById(R.id.etSearch);
        searchBarContainer = view.findViewById(R.id.searchBarContainer);
        v2rayButton    = view.findViewById(R.id.btnV2ray);
        openVpnButton  = view.findViewById(R.id.btnOpenVPN);
        serversRecyclerView = view.findViewById(R.id.rvServers);

        if (serversRecyclerView != null) {
            // Vertical list by default; the adapter is attached later, in rebuildAdapter.
            serversRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
    }

    // ── Back navigation ────────────────────────────────────────────────────────

    public final void registerBackHandler() {
        // Created enabled, so it takes the back press before the activity's default handling while
        // this view exists.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Inside a Dashboard, back returns to tab 0 and the callback stays enabled for
                // later presses.
                if (getActivity() instanceof Dashboard) {
                    ((Dashboard) getActivity()).navigateToTab(0);
                } else {
                    // Disabling first stops the dispatcher from routing the re-sent back press
                    // into this same callback again, which would loop.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        };
        // Bound to the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), callback);
    }

    private void setBackClickListener() {
        // Nothing to wire when the layout has no back button.
        if (backButton == null) return;
        backButton.setOnClickListener(v -> {
            if (getActivity() instanceof Dashboard) {
                ((Dashboard) getActivity()).navigateToTab(0);
            } else if (getActivity() != null) {
                // Outside a Dashboard the normal back behavior runs, if the fragment is still
                // attached.
                getActivity().onBackPressed();
            }
        });
    }

    // ── ViewModel ──────────────────────────────────────────────────────────────

    private void observeViewModel() {
        viewModel.getServerList().observe(getViewLifecycleOwner(), servers -> {
            // A null or empty list is ignored, so the groups already on screen stay in place.
            if (servers == null || servers.isEmpty()) return;
            groupServers(servers);
        });

        viewModel.getSelectedServer().observe(getViewLifecycleOwner(), server -> {
            // Only moves the highlight; the list itself is not rebuilt.
            if (server != null) highlightServer(server.getId());
        });
    }

    // ── Grouping ───────────────────────────────────────────────────────────────

    private void groupServers(ArrayList<Server> servers) {
        // Each field is also assigned a new list below, so any earlier reference to these lists
        // ends up empty.
        freeV2rayGroups.clear();
        freeOpenVpnGroups.clear();
        premiumV2rayGroups.clear();
        premiumOpenVpnGroups.clear();

        Map<String, List<Server>> freeV2rayMap    = new HashMap<>();
        Map<String, List<Server>> freeOpenVpnMap  = new HashMap<>();
        Map<String, List<Server>> premiumV2rayMap = new HashMap<>();
        Map<String, List<Server>> premiumOpenVpnMap = new HashMap<>();

        for (Server server : servers) {
            // Prefers the display name, then the country field, then "Unknown". The chosen string
            // becomes both the map key and the group name.
            String country = (server.getCountryName() != null)
                    ? server.getCountryName()
                    : server.getCountry();
            if (country == null) country = "Unknown";

            // Locale.US keeps lowercasing the same on every device, for example on a Turkish
            // locale where "I" would lower to a dotless i.
            String tier       = server.getTier()  != null ? server.getTier().toLowerCase(Locale.US)  : "";
            String planFilter = server.getPlan()  != null ? server.getPlan().toLowerCase(Locale.US)  : "";

            // Substring matches: a tier of "Pro" or a plan such as "premium_monthly" or "paid"
            // counts as premium.
            boolean isPremium = tier.contains("pro")
                    || planFilter.contains("pro")
                    || planFilter.contains("premium")
                    || planFilter.contains("paid");
            boolean isFree = tier.contains("free") || planFilter.contains("free");
            // Free wins on conflict. Tier "pro" with plan "free" gives isPremium true and isFree
            // true, so the server is filed as free.
            boolean isPremiumServer = isPremium && !isFree;

            // Any type other than V2RAY goes to the OpenVPN buckets.
            boolean isV2ray = server.getType() == ServerType.V2RAY;
            Map<String, List<Server>> targetMap;
            if (isPremiumServer && isV2ray)       targetMap = premiumV2rayMap;
            else if (isPremiumServer)             targetMap = premiumOpenVpnMap;
            else if (isV2ray)                     targetMap = freeV2rayMap;
            else                                  targetMap = freeOpenVpnMap;

            // The first server of a country creates its list; later servers of that country append
            // to it.
            if (!targetMap.containsKey(country)) targetMap.put(country, new ArrayList<>());
            targetMap.get(country).add(server);
        }

        // V2Ray groups are ordered by plan rank and then by name, while OpenVPN groups are ordered
        // by name only.
        freeV2rayGroups     = buildGroups(freeV2rayMap);
        freeOpenVpnGroups   = buildAlphabeticalGroups(freeOpenVpnMap);
        premiumV2rayGroups  = buildGroups(premiumV2rayMap);
        premiumOpenVpnGroups = buildAlphabeticalGroups(premiumOpenVpnMap);

        // Only the current tab is rendered; the other tab's lists wait until selectServerType or
        // showCurrentGroups uses them.
        if (selectedType == ServerType.V2RAY) {
            rebuildAdapter(freeV2rayGroups, premiumV2rayGroups);
        } else {
            rebuildAdapter(freeOpenVpnGroups, premiumOpenVpnGroups);
        }
    }

    // ── Adapter build ──────────────────────────────────────────────────────────

    private void rebuildAdapter(List<ServerGroup> freeGroups, List<ServerGroup> premiumGroups) {
        // Read at call time, so every rebuild re-highlights whatever the view model holds as
        // selected.
        Server selected = viewModel.getSelectedServer().getValue();
        String selectedId = (selected != null) ? selected.getId() : null;

        List<ServerListItem> items = new ArrayList<>();
        FavoritesManager favoritesManager = FavoritesManager.getInstance(requireContext());
        Boolean isPremium = viewModel.getPremiumState().getValue();
        boolean premiumUser = Boolean.TRUE.equals(isPremium);

        // For a user who is not premium, every premium group name in the lists passed in is
        // removed from favorites. When search results are passed in, only the matching premium
        // names are removed.
        if (!premiumUser && premiumGroups != null && !premiumGroups.isEmpty()) {
            Set<String> premiumKeys = new HashSet<>();
            for (ServerGroup sg : premiumGroups) {
                premiumKeys.add(sg.getGroupName());
            }
            favoritesManager.removeFavorites(premiumKeys);
        }

        List<ServerGroup> allGroups = new ArrayList<>();
        if (freeGroups    != null) allGroups.addAll(freeGroups);
        if (premiumGroups != null) allGroups.addAll(premiumGroups);

        // Favorites are matched by group name, which is the country. If "Germany" is a favorite
        // and exists in both free and premium, it appears twice under Favorites.
        List<ServerGroup> favoriteGroups = new ArrayList<>();
        for (ServerGroup group : allGroups) {
            if (favoritesManager.isFavorite(group.getGroupName())) {
                favoriteGroups.add(group);
            }
        }

        // A header item made from the section title goes first, then one item per group tagged
        // with the same title.
        if (!favoriteGroups.isEmpty()) {
            items.add(new ServerListItem("Favorites"));
            for (ServerGroup group : favoriteGroups) {
                items.add(new ServerListItem(group, "Favorites"));
            }
        }

        if (freeGroups != null && !freeGroups.isEmpty()) {
            items.add(new ServerListItem("Free Servers"));
            for (ServerGroup group : freeGroups) {
                items.add(new ServerListItem(group, "Free Servers"));
            }
        }

        if (premiumGroups != null && !premiumGroups.isEmpty()) {
            items.add(new ServerListItem("Premium Servers"));
            for (ServerGroup group : premiumGroups) {
                items.add(new ServerListItem(group, "Premium Servers"));
            }
        }

        // The item list is built even when there is no RecyclerView, but it is then thrown away.
        if (serversRecyclerView == null) return;

        if (adapter == null) {
            // The adapter is created once and refilled afterward. Its favorite toggle rebuilds the
            // current tab's full lists through showCurrentGroups.
            adapter = new ServerGroupAdapter(items, this::onServerClicked);
            adapter.setUpgradeClickListener(this::navigateToUpgrade);
            adapter.setFavoriteChangeListener(this::showCurrentGroups);
            serversRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }

        // Applied after every refill. The selected server id, not the typed text, is passed to
        // setSearchQuery, the same call highlightServer uses.
        adapter.setPremiumUser(premiumUser);
        adapter.setSearchQuery(selectedId);
    }

    // ── Server click ───────────────────────────────────────────────────────────

    private void onServerClicked(Server server) {
        if (server == null) return;

        // Only the tier field is read here, and only an exact "pro" or "premium" match, ignoring
        // case, counts. The plan field is not checked.
        String tier = server.getTier();

        boolean isPremiumServer = tier != null
                && (tier.equalsIgnoreCase("pro") || tier.equalsIgnoreCase("premium"));

        Boolean isPremium = viewModel.getPremiumState().getValue();
        boolean userIsPremium = Boolean.TRUE.equals(isPremium) ;

        // A non-premium user gets the upgrade dialog and the server is not selected.
        if (isPremiumServer && !userIsPremium) {
            showPremiumUpgradeDialog();
            return;
        }

        // Selecting before highlighting means the next rebuild reads this server back from the
        // view model as the selected one.
        viewModel.selectServer(server);
        highlightServer(server.getId());

        // Whether the ad closes or fails to load, the user goes home; goToHome checks isAdded in
        // case the fragment has detached by then.
        viewModel.showAd(requireActivity(), new GlobalViewModel.adViewListener() {
            @Override public void onAdClosed(String action) { goToHome(); }
            @Override public void onAdFailed()              { goToHome(); }
        });
    }

    private void highlightServer(String serverId) {
        // No-op before the first non-empty server list has created the adapter.
        if (adapter != null) adapter.setSearchQuery(serverId);
    }

    private void showPremiumUpgradeDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_premium_upgrade);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MaterialButton btnUpgrade = dialog.findViewById(R.id.btnUpgrade);
        MaterialButton btnCancel  = dialog.findViewById(R.id.btnCancel);

        // The dialog is dismissed before switching tabs so it does not stay open over the new
        // screen.
        if (btnUpgrade != null) btnUpgrade.setOnClickListener(v -> {
            dialog.dismiss();
            navigateToUpgrade();
        });
        if (btnCancel  != null) btnCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    private void navigateToUpgrade() {
        // Only works inside a Dashboard; elsewhere the upgrade action does nothing.
        if (getActivity() instanceof Dashboard) ((Dashboard) getActivity()).navigateToTab(4);
    }

    // ── Tabs ───────────────────────────────────────────────────────────────────

    private void setupTabClicks() {
        if (v2rayButton != null)
            v2rayButton.setOnClickListener(this::onV2rayTabClick);
        if (openVpnButton != null)
            openVpnButton.setOnClickListener(this::onOpenVpnTabClick);
    }

    private void onV2rayTabClick(View v)   { selectServerType(ServerType.V2RAY); }
    /**
     * Each tab just forwards its type to selectServerType.
     */
    public final void onOpenVpnTabClick(View v) { selectServerType(ServerType.OPEN_VPN); }

    private void selectServerType(ServerType type) {
        // Stored before the null check, so later rebuilds use the new type even if the tab buttons
        // are missing and no rebuild happens here.
        selectedType = type;

        if (v2rayButton == null || openVpnButton == null) return;

        if (type == ServerType.V2RAY) {
            v2rayButton.setBackgroundResource(R.drawable.tab_selected);
            v2rayButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            openVpnButton.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), android.R.color.transparent));
            openVpnButton.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.text_secondary));
            // The selected tab gets the tab_selected background and white text, the other a
            // transparent background and secondary text.
            rebuildAdapter(freeV2rayGroups, premiumV2rayGroups);
        } else {
            openVpnButton.setBackgroundResource(R.drawable.tab_selected);
            openVpnButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            v2rayButton.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), android.R.color.transparent));
            v2rayButton.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.text_secondary));
            rebuildAdapter(freeOpenVpnGroups, premiumOpenVpnGroups);
        }

        // If the field held text, clearing it fires the watcher, which calls filterServers with ""
        // and rebuilds the adapter a second time.
        if (searchInput != null) searchInput.setText("");
    }

    /**
     * Renders the current tab's full, unfiltered lists.
     */
    private void showCurrentGroups() {
        if (selectedType == ServerType.V2RAY)
            rebuildAdapter(freeV2rayGroups, premiumV2rayGroups);
        else
            rebuildAdapter(freeOpenVpnGroups, premiumOpenVpnGroups);
    }

    // ── Search ─────────────────────────────────────────────────────────────────

    private void setupSearchWatcher() {
        if (searchInput == null) return;
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so each change rebuilds the adapter from the stored
                // groups.
                filterServers(s != null ? s.toString() : "");
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    public final void toggleSearchBar() {
        if (searchBarContainer == null) return;
        // Hiding the bar clears the query, which through the watcher restores the unfiltered list.
        if (searchBarContainer.getVisibility() == View.VISIBLE) {
            searchBarContainer.setVisibility(View.GONE);
            if (searchInput != null) searchInput.setText("");
            if (searchButton != null) searchButton.setImageResource(R.drawable.icon_search);
        } else {
            searchBarContainer.setVisibility(View.VISIBLE);
            if (searchInput != null) {
                // Focus must come first, because showSoftInput needs the field to be focused
                // before it shows the keyboard.
                searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager)
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
            if (searchButton != null) searchButton.setImageResource(R.drawable.ic_close);
        }
    }

    private void filterServers(String query) {
        if (query == null) query = "";
        // An empty query shows the full lists instead of filtering.
        if (query.isEmpty()) { showCurrentGroups(); return; }

        // Lowercased once here; filterGroups lowercases each name it tests against this value.
        String lower = query.toLowerCase(Locale.US);
        List<ServerGroup> srcFree = (selectedType == ServerType.V2RAY)
                ? freeV2rayGroups   : freeOpenVpnGroups;
        List<ServerGroup> srcPremium = (selectedType == ServerType.V2RAY)
                ? premiumV2rayGroups : premiumOpenVpnGroups;

        // The stored groups are not changed; filtered copies go only to the adapter.
        rebuildAdapter(filterGroups(srcFree, lower), filterGroups(srcPremium, lower));
    }

    private List<ServerGroup> filterGroups(List<ServerGroup> groups, String lower) {
        List<ServerGroup> filtered = new ArrayList<>();
        if (groups == null) return filtered;
        for (ServerGroup group : groups) {
            String name = group.getGroupName() != null ? group.getGroupName() : "";
            // A match on the group name keeps the original group as it is, with all its servers
            // and its current expanded state.
            if (name.toLowerCase(Locale.US).contains(lower)) {
                filtered.add(group);
                continue;
            }
            // Otherwise only servers whose name, city or region contains the query are kept. For
            // "ber", a "Germany" group with a "Berlin" server keeps just that server.
            List<Server> matched = new ArrayList<>();
            for (Server server : group.getServers()) {
                String sName    = server.getName()    != null ? server.getName()    : "";
                String sCity    = server.getCity()    != null ? server.getCity()    : "";
                String sRegion  = server.getRegion() != null ? server.getRegion() : "";
                if (sName.toLowerCase(Locale.US).contains(lower)
                        || sCity.toLowerCase(Locale.US).contains(lower)
                        || sRegion.toLowerCase(Locale.US).contains(lower)) {
                    matched.add(server);
                }
            }
            if (!matched.isEmpty()) {
                // The group copy holds only the matched servers and is expanded, so the hits are
                // visible without a tap.
                ServerGroup fg = new ServerGroup(group.getGroupName(), group.getGroupKey(), matched);
                fg.setExpanded(true);
                filtered.add(fg);
            }
        }
        return filtered;
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private void onViewReady() { /* intentionally empty */ }

    public final void goToHome() {
        // Guards against ad callbacks that arrive after the fragment has been detached.
        if (!isAdded()) return;
        if (getActivity() instanceof Dashboard) ((Dashboard) getActivity()).navigateToTab(0);
    }

    // ── Sorting ────────────────────────────────────────────────────────────────

    public final int tierRank(String plan) {
        // Null or unrecognized plans rank last at 3. Input is trimmed and uppercased, so " a"
        // ranks 0.
        if (plan == null) return 3;
        String p = plan.toUpperCase(Locale.US).trim();
        if (p.equals("A")) return 0;
        if (p.equals("B")) return 1;
        if (p.equals("C")) return 2;
        return 3;
    }

    public final List<ServerGroup> buildGroups(Map<String, List<Server>> map) {
        List<ServerGroup> groups = new ArrayList<>();
        if (map == null) return groups;

        for (Map.Entry<String, List<Server>> entry : map.entrySet()) {
            String country = entry.getKey();
            List<Server> servers = entry.getValue();
            // Sorts the map's lists in place, so the same list objects end up inside the groups.
            Collections.sort(servers, (s1, s2) -> compareByName(s1, s2));
            // The group key is taken from the first server after sorting, or "" if it has none.
            String groupKey = (!servers.isEmpty() && servers.get(0).getGroupKey() != null)
                    ? servers.get(0).getGroupKey() : "";
            groups.add(new ServerGroup(country, groupKey, servers));
        }

        // Groups are ordered by plan rank first, with name breaking ties.
        Collections.sort(groups, (g1, g2) -> compareGroups(g1, g2));
        return groups;
    }

    public final List<ServerGroup> buildAlphabeticalGroups(Map<String, List<Server>> map) {
        List<ServerGroup> groups = new ArrayList<>();
        if (map == null) return groups;

        for (Map.Entry<String, List<Server>> entry : map.entrySet()) {
            String country = entry.getKey();
            List<Server> servers = entry.getValue();
            Collections.sort(servers, (s1, s2) -> compareByLabel(s1, s2));
            String groupKey = (!servers.isEmpty() && servers.get(0).getGroupKey() != null)
                    ? servers.get(0).getGroupKey() : "";
            groups.add(new ServerGroup(country, groupKey, servers));
        }

        // Ordered by lowercased name only, with a null name treated as "".
        Collections.sort(groups, (g1, g2) -> {
            String n1 = g1.getGroupName() != null ? g1.getGroupName().toLowerCase(Locale.US) : "";
            String n2 = g2.getGroupName() != null ? g2.getGroupName().toLowerCase(Locale.US) : "";
            return n1.compareTo(n2);
        });

        return groups;
    }

    public final int compareByLabel(Server s1, Server s2) {
        // Same ordering as compareByName.
        return compareNatural(s1.getName(), s2.getName());
    }

    public final int compareGroups(ServerGroup g1, ServerGroup g2) {
        // Only the first server's plan decides the rank, and an empty group counts as rank 3. A
        // group "Japan" whose first plan is "A" (rank 0) comes before "Canada" with "B" (rank 1).
        String plan1 = (g1.getServers() != null && !g1.getServers().isEmpty())
                ? g1.getServers().get(0).getPlan() : "";
        String plan2 = (g2.getServers() != null && !g2.getServers().isEmpty())
                ? g2.getServers().get(0).getPlan() : "";
        int tierDiff = Integer.compare(tierRank(plan1), tierRank(plan2));
        if (tierDiff != 0) return tierDiff;
        String n1 = g1.getGroupName() != null ? g1.getGroupName().toLowerCase(Locale.US) : "";
        String n2 = g2.getGroupName() != null ? g2.getGroupName().toLowerCase(Locale.US) : "";
        return n1.compareTo(n2);
    }

    public final int compareByName(Server s1, Server s2) {
        return compareNatural(s1.getName(), s2.getName());
    }

    public final int compareNatural(String a, String b) {
        if (a == null) a = "";
        if (b == null) b = "";
        a = a.toLowerCase(Locale.US);
        b = b.toLowerCase(Locale.US);

        // Two indices are needed because digit runs of different lengths advance each string by a
        // different amount.
        int i = 0, j = 0;
        while (i < a.length() && j < b.length()) {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            // When both strings hit a digit, the whole digit runs are read and compared as
            // numbers. For "server 9" and "server 10" the runs are 9 and 10, giving -1, so 9 sorts
            // first, while plain compareTo would put "10" first.
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                int ns1 = i; while (i < a.length() && Character.isDigit(a.charAt(i))) i++;
                int ns2 = j; while (j < b.length() && Character.isDigit(b.charAt(j))) j++;
                try {
                    int n1 = Integer.parseInt(a.substring(ns1, i));
                    int n2 = Integer.parseInt(b.substring(ns2, j));
                    // Equal values such as "01" and "1" do not decide the order; the scan
                    // continues after both runs.
                    if (n1 != n2) return n1 - n2;
                } catch (NumberFormatException e) { return a.compareTo(b); }
            } else {
                // Outside digit runs, characters are compared one at a time, with their code
                // difference as the result.
                if (ca != cb) return ca - cb;
                i++; j++;
            }
        }
        // When one string runs out, the shorter comes first. "a1" and "a01" give -1 because "a1"
        // has fewer characters.
        return a.length() - b.length();
    }
}
