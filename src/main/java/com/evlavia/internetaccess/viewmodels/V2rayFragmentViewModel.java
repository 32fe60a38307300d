package com.evlavia.internetaccess.viewmodels;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavia.internetaccess.models.V2rayExpandableItem;
import com.evlavia.internetaccess.models.V2rayGroupItem;
import com.evlavia.internetaccess.models.V2rayInstance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ViewModel holding the V2Ray server list state.
 * <p>
 * Responsibilities:
 * 1. State management via LiveData/ObservableField
 * 2. Data operations (filter, search, expand/collapse groups)
 * 3. Error state emitted via errorMessage
 */
public class V2rayFragmentViewModel extends AndroidViewModel {

    // ─── State Management ────────────────────────────────────────────────────
    // LiveData for observation (MutableLiveData for state updates)
    // Type: V2rayInstance based - actual data
    private final MutableLiveData<List<V2rayInstance>> serverList = new MutableLiveData<>();
    // Type: V2rayExpandableItem based - for display
    private final MutableLiveData<List<V2rayExpandableItem>> expandableItemList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    // ─── Observable Fields (for dataBinding) ─────────────────────────────────
    public final ObservableBoolean isLoadingObservable = new ObservableBoolean(false);
    public final ObservableField<String> errorMessageObservable = new ObservableField<>("");
    // ─── Internal State (not LiveData-observed) ──────────────────────────────
    // Original unfiltered list for search operations
    private List<V2rayInstance> originalList = new ArrayList<>();
    // Map to persist group expand/collapse states: Key = Group Name, Value = V2rayGroupItem
    private Map<String, V2rayGroupItem> groupStates = new HashMap<>();
    // Group states for the category "A" section, kept apart from the other section's states
    private Map<String, V2rayGroupItem> categoryAGroupStates = new HashMap<>();
    // Search text for building expandable list
    public final ObservableField<String> searchText = new ObservableField<>("");

    // ─── Constructor ─────────────────────────────────────────────────────────

    public V2rayFragmentViewModel(@NonNull Application application) {
        super(application);
        // Initialize with empty lists
        serverList.setValue(new ArrayList<>());
        // Observers attached before the first load see empty, non-null values rather than null.
        expandableItemList.setValue(new ArrayList<>());
        isLoading.setValue(false);
        errorMessage.setValue("");
    }

    // ─── State Update Helpers ───────────────────────────────────────────────

    /**
     * Sets the server list and builds the expandable list from it.
     *
     * @param list The server list to set
     */
    public void setServerList(List<V2rayInstance> list) {
        // Call on the main thread, since LiveData.setValue is used. A null list becomes empty.
        // originalList keeps its own copy, so later changes to the caller's list don't affect
        // search, while serverList holds the list exactly as passed.
        if (list == null) {
            list = new ArrayList<>();
        }

        // Store original list for search operations
        originalList = new ArrayList<>(list);

        // Update serverList (for internal tracking)
        serverList.setValue(list);

        // Build and update expandableItemList (for UI display)
        buildExpandableList(searchText.get() != null ? searchText.get() : "");
    }

    // ─── Search Operations ───────────────────────────────────────────────────

    /**
     * Handles search query changes.
     *
     * @param query The search query (can be empty)
     */
    public void onSearchQueryChanged(String query) {
        // A null query is accepted; filterServers treats it like a blank one and returns every
        // server.
        searchText.set(query);
        buildExpandableList(query);
    }

    // Rebuilds the list on the main thread using the current search text
    public void rebuildList() {
        // Posting to the main looper lets this be called from any thread; setValue inside
        // buildExpandableList would throw off the main thread.
        new Handler(Looper.getMainLooper()).post(() ->
                buildExpandableList(searchText.get() != null ? searchText.get() : ""));
    }

    /**
     * Updates the loading state.
     * Sets both MutableLiveData and ObservableBoolean to ensure UI consistency.
     *
     * @param loading Whether loading is in progress
     */
    public void setLoading(boolean loading) {
        // Main thread only, because of LiveData.setValue.
        isLoading.setValue(loading);
        isLoadingObservable.set(loading);
    }

    /**
     * Updates the loading state (ObservableBoolean only).
     *
     * @param loading Whether loading is in progress
     */
    public void setLoadingObservable(boolean loading) {
        // Only the binding field changes; isLoading keeps its previous value, so the two can
        // disagree after this call.
        isLoadingObservable.set(loading);
    }

    /**
     * Updates the error message.
     * Sets both MutableLiveData and ObservableField to ensure UI consistency.
     *
     * @param message The error message (pass empty string "" to clear the error)
     */
    public void setErrorMessage(String message) {
        errorMessage.setValue(message);
        errorMessageObservable.set(message);
    }

    /**
     * Updates the error message (ObservableField only).
     *
     * @param message The error message
     */
    public void setErrorMessageObservable(String message) {
        // Only the binding field changes; errorMessage LiveData keeps its previous value.
        errorMessageObservable.set(message);
    }

    // ─── Internal Helpers ───────────────────────────────────────────────────

    /**
     * Builds the expandable list from the original server list.
     * This method updates the expandableItemList LiveData.
     * <p>
     * Structure:
     * 1. Category "A" servers first, shuffled and grouped by group name
     * 2. All other servers grouped by group name, groups sorted alphabetically
     *
     * @param query The search query to filter by
     */
    private void buildExpandableList(String query) {
        // For a blank query this is originalList itself, not a copy; this method only reads it.
        List<V2rayInstance> filtered = filterServers(query);

        // Separate category "A" and category "B" servers
        List<V2rayInstance> categoryA = new ArrayList<>();
        List<V2rayInstance> categoryB = new ArrayList<>();

        for (V2rayInstance server : filtered) {
            // Null entries are dropped here, so nothing after this sees a null server.
            if (server == null) continue;

            String category = server.getCategory() != null ? server.getCategory() : "";
            // Matching ignores case, so "a" and "A" both count; a null category is treated as ""
            // and lands in the other section.
            if ("A".equalsIgnoreCase(category)) {
                categoryA.add(server);
            } else {
                // All others (including empty/null/other categories) go to category B
                categoryB.add(server);
            }
        }

        // Shuffle category A servers
        Collections.shuffle(categoryA);

        // Group category B servers
        Map<String, List<V2rayInstance>> groupedServers = new HashMap<>();
        for (V2rayInstance server : categoryB) {
            String groupName = server.getGroup();
            // Blank or whitespace-only group names share the "Ungrouped" bucket with any server
            // whose group is literally "Ungrouped". Keys are never null, so the key comparisons
            // below always have a value.
            if (groupName == null || groupName.trim().isEmpty()) {
                groupName = "Ungrouped";
            }

            if (!groupedServers.containsKey(groupName)) {
                groupedServers.put(groupName, new ArrayList<>());
            }
            groupedServers.get(groupName).add(server);
        }

        // For each group: category "B" servers first, then all others
        for (Map.Entry<String, List<V2rayInstance>> entry : groupedServers.entrySet()) {
            // These lists were created in this method, so reordering them in place leaves
            // originalList untouched.
            List<V2rayInstance> servers = entry.getValue();
            List<V2rayInstance> approved = new ArrayList<>();
            List<V2rayInstance> blocked = new ArrayList<>();

            for (V2rayInstance server : servers) {
                if (server == null) continue;

                String category = server.getCategory() != null ? server.getCategory() : "";
                // Everything here is already non-"A"; "B" servers go first in each group and all
                // other categories follow.
                if ("B".equalsIgnoreCase(category)) {
                    approved.add(server);
                } else {
                    // All others (including empty/null/other categories)
                    blocked.add(server);
                }
            }

            // Sort category "B" servers alphabetically by name
            Collections.sort(approved, new Comparator<V2rayInstance>() {
                @Override
                public int compare(V2rayInstance o1, V2rayInstance o2) {
                    // Null names sort after named servers. Names compare ignoring case, so "alpha"
                    // comes before "Beta".
                    if (o1 == null && o2 == null) return 0;
                    if (o1 == null) return 1;
                    if (o2 == null) return -1;

                    String name1 = o1.getName();
                    String name2 = o2.getName();

                    if (name1 == null && name2 == null) return 0;
                    if (name1 == null) return 1;
                    if (name2 == null) return -1;
                    return name1.compareToIgnoreCase(name2);
                }
            });

            // Sort the remaining servers alphabetically by name
            Collections.sort(blocked, new Comparator<V2rayInstance>() {
                // Same ordering rule as the comparator above, applied to the remaining servers.
                @Override
                public int compare(V2rayInstance o1, V2rayInstance o2) {
                    if (o1 == null && o2 == null) return 0;
                    if (o1 == null) return 1;
                    if (o2 == null) return -1;

                    String name1 = o1.getName();
                    String name2 = o2.getName();

                    if (name1 == null && name2 == null) return 0;
                    if (name1 == null) return 1;
                    if (name2 == null) return -1;
                    return name1.compareToIgnoreCase(name2);
                }
            });

            // Reorder: category "B" first, then the rest
            servers.clear();
            servers.addAll(approved);
            servers.addAll(blocked);
        }

        // Convert to list and sort groups alphabetically
        List<Map.Entry<String, List<V2rayInstance>>> groupEntries = new ArrayList<>(groupedServers.entrySet());
        // Group names differing only in case, such as "de" and "DE", are separate groups that
        // compare equal. The sort is stable, so they keep HashMap iteration order, which is
        // unspecified.
        Collections.sort(groupEntries, new Comparator<Map.Entry<String, List<V2rayInstance>>>() {
            @Override
            public int compare(Map.Entry<String, List<V2rayInstance>> o1, Map.Entry<String, List<V2rayInstance>> o2) {
                return o1.getKey().compareToIgnoreCase(o2.getKey());
            }
        });

        // Build the expandable list
        List<V2rayExpandableItem> result = new ArrayList<>();

        // ─── Add category "A" servers first ──────────────────────────────────
        if (!categoryA.isEmpty()) {
            // Group category A servers by their group name as well
            Map<String, List<V2rayInstance>> categoryAGrouped = new HashMap<>();
            // categoryA was shuffled before grouping, so server order inside each "A" group
            // changes on every rebuild, including each search change. Group order stays
            // alphabetical.
            for (V2rayInstance server : categoryA) {
                String groupName = server.getGroup();
                if (groupName == null || groupName.trim().isEmpty()) {
                    groupName = "Ungrouped";
                }

                if (!categoryAGrouped.containsKey(groupName)) {
                    categoryAGrouped.put(groupName, new ArrayList<>());
                }
                categoryAGrouped.get(groupName).add(server);
            }

            // Convert to list and sort groups alphabetically
            List<Map.Entry<String, List<V2rayInstance>>> categoryAGroupEntries = new ArrayList<>(categoryAGrouped.entrySet());
            Collections.sort(categoryAGroupEntries, new Comparator<Map.Entry<String, List<V2rayInstance>>>() {
                @Override
                public int compare(Map.Entry<String, List<V2rayInstance>> o1, Map.Entry<String, List<V2rayInstance>> o2) {
                    return o1.getKey().compareToIgnoreCase(o2.getKey());
                }
            });

            // Add category A servers by group
            for (Map.Entry<String, List<V2rayInstance>> entry : categoryAGroupEntries) {
                String groupName = entry.getKey();
                List<V2rayInstance> servers = entry.getValue();

                if (servers.isEmpty()) continue;

                // The "A" section keeps its own states, so a name present in both sections gets
                // a separate item, expanded state and count for each header.
                V2rayGroupItem groupItem = categoryAGroupStates.get(groupName);
                if (groupItem == null) {
                    // Create new group item with the first non-empty server flag, or "default"
                    String flag = "default";
                    // The flag is chosen only when the item is first created; later rebuilds keep
                    // it and refresh only the count. With no non-blank flag, "default" is used.
                    for (V2rayInstance server : servers) {
                        if (server != null && server.getFlag() != null && !server.getFlag().trim().isEmpty()) {
                            flag = server.getFlag();
                            break;
                        }
                    }
                    groupItem = new V2rayGroupItem(groupName, flag, servers.size());
                    categoryAGroupStates.put(groupName, groupItem);
                } else {
                    // Update server count
                    groupItem.setServerCount(servers.size());
                }

                // Add group header
                result.add(new V2rayExpandableItem(groupItem));

                // Add servers if group is expanded
                if (groupItem.isExpanded()) {
                    // A non-empty group always gets a header; its servers are listed only while it
                    // is expanded.
                    for (V2rayInstance server : servers) {
                        if (server != null) {
                            result.add(new V2rayExpandableItem(server));
                        }
                    }
                }
            }
        }

        // ─── Add category "B" servers sorted by group ───────────────────────
        for (Map.Entry<String, List<V2rayInstance>> entry : groupEntries) {
            String groupName = entry.getKey();
            List<V2rayInstance> servers = entry.getValue();

            if (servers.isEmpty()) continue;

            // Reusing the stored item keeps expand/collapse state across rebuilds and searches.
            V2rayGroupItem groupItem = groupStates.get(groupName);
            if (groupItem == null) {
                // Create new group item with the first non-empty server flag, or "default"
                String flag = "default";
                for (V2rayInstance server : servers) {
                    if (server != null && server.getFlag() != null && !server.getFlag().trim().isEmpty()) {
                        flag = server.getFlag();
                        break;
                    }
                }
                groupItem = new V2rayGroupItem(groupName, flag, servers.size());
                groupStates.put(groupName, groupItem);
            } else {
                // Update server count
                groupItem.setServerCount(servers.size());
            }

            // Add group header
            result.add(new V2rayExpandableItem(groupItem));

            // Add servers if group is expanded
            if (groupItem.isExpanded()) {
                for (V2rayInstance server : servers) {
                    if (server != null) {
                        result.add(new V2rayExpandableItem(server));
                    }
                }
            }
        }

        // Update expandableItemList LiveData
        expandableItemList.setValue(result);
    }

    /**
     * Filters the original server list based on the query.
     * Matches against name, location, and group (case-insensitive).
     *
     * @param query The search query
     * @return Filtered list of servers
     */
    private List<V2rayInstance> filterServers(String query) {
        // A null, empty or whitespace-only query returns the whole list, the same object as
        // originalList.
        if (query == null || query.trim().isEmpty()) {
            return originalList;
        }

        List<V2rayInstance> filtered = new ArrayList<>();
        // The query is trimmed and lowercased, so " US " matches "us" anywhere in name, location
        // or group.
        String lowerQuery = query.toLowerCase().trim();

        for (V2rayInstance server : originalList) {
            // Null entries are skipped, as buildExpandableList does; a null name, location or
            // group just doesn't match.
            if (server == null) continue;
            if ((server.getName() != null && server.getName().toLowerCase().contains(lowerQuery)) ||
                    (server.getLocation() != null && server.getLocation().toLowerCase().contains(lowerQuery)) ||
                    (server.getGroup() != null && server.getGroup().toLowerCase().contains(lowerQuery))) {
                filtered.add(server);
            }
        }

        return filtered;
    }

    // ─── Getters for LiveData ───────────────────────────────────────────────

    /**
     * Gets the server list LiveData.
     *
     * @return LiveData containing the list of servers
     */
    public LiveData<List<V2rayInstance>> getServerList() {
        return serverList;
    }

    /**
     * Gets the expandable item list LiveData for display.
     *
     * @return LiveData containing the list of expandable items (group headers + servers)
     */
    public LiveData<List<V2rayExpandableItem>> getExpandableItemList() {
        return expandableItemList;
    }

    /**
     * Gets the loading state LiveData.
     *
     * @return LiveData containing loading state
     */
    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Gets the error message LiveData.
     *
     * @return LiveData containing error message
     */
    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    // ─── UI Action Methods ───────────────────────────────────────────────────

    /**
     * Sets the search text and triggers search.
     *
     * @param query The search query
     */
    public void setSearchText(String query) {
        // Ends in one rebuild with this query, the same as onSearchQueryChanged(query).
        searchText.set(query);
        onSearchQueryChanged(query);
    }

    /**
     * Sets the loading state on and immediately off again; no data is fetched here.
     */
    public void refreshServers() {
        // Both values are set in one call, so observers end at false with no loading period in
        // between.
        setLoading(true);
        setLoading(false);
    }
}
