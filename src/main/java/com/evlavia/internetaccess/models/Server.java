/*
 * Wraps the server's JSON object: every getter reads that object at call time, and the excluded
 * apps are the one value read once, in the constructor. Many getters are aliases, so views that
 * ask for different names share one field: flag, icon, location label and group key all return the
 * country code, icon URL returns the flag, label returns the name and city name returns the city.
 */
package com.evlavia.internetaccess.models;

import com.evlavia.internetaccess.enums.ServerType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One server of the S line's dashboard answer (V2Ray or OpenVPN), as the tabs and the server list
 * read it. The tier is "free" or "pro"; the plan is the rank letter (A, B, C) that orders groups.
 */
public class Server {
    private final JSONObject json;
    private final ServerType type;
    private final ArrayList<String> excludedApps = new ArrayList<>();

    public Server(JSONObject json, ServerType type) {
        this.json = json;
        this.type = type;
        // A missing excluded_apps array leaves the list empty, which turns split tunneling off.
        // Each entry is kept as its string form, so a number 5 becomes "5".
        JSONArray apps = json.optJSONArray("excluded_apps");
        for (int i = 0; apps != null && i < apps.length(); i++) excludedApps.add(apps.optString(i));
    }

    /**
     * Returns null both for an absent key and for an explicit JSON null; optString alone would
     * give the text "null" in the second case.
     */
    private String text(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public String getId() { return text("_id"); }
    public String getName() { return text("name"); }
    public String getDescription() { return text("description"); }
    public String getCountry() { return text("country"); }
    public String getCountryName() { return text("country_name"); }
    public String getCountryCode() { return text("country_code"); }
    public String getCity() { return text("city"); }
    public String getCityName() { return getCity(); }
    public String getRegion() { return text("region"); }
    public String getLocation() { return text("location"); }
    public String getLocationLabel() { return getCountryCode(); }
    public String getLabel() { return getName(); }
    public String getFlag() { return getCountryCode(); }
    public String getIcon() { return getCountryCode(); }
    public String getIconUrl() { return getFlag(); }
    public String getGroup() { return text("group"); }
    public String getGroupKey() { return getCountryCode(); }
    public String getMode() { return text("mode"); }
    public String getTier() { return text("tier"); }
    public String getPlan() { return text("plan"); }
    public String getConfig() { return text("config"); }
    public String getUsername() { return text("username"); }
    public String getPassword() { return text("password"); }
    /**
     * Both ping bounds fall back to "0" when the key is absent, so a missing range reads as 0 to
     * 0.
     */
    public String getMinPing() { return json.optString("ping_min", "0"); }
    public String getMaxPing() { return json.optString("ping_max", "0"); }
    public ServerType getType() { return type; }
    public ServerType getProtocol() { return type; }
    /**
     * False when the blocked key is missing.
     */
    public boolean isBlocked() { return json.optBoolean("blocked"); }
    public boolean isSplitTunnelEnabled() { return !excludedApps.isEmpty(); }
    /**
     * Returns the list itself, so anything a caller adds or removes also changes what
     * isSplitTunnelEnabled reports.
     */
    public ArrayList<String> getExcludedApps() { return excludedApps; }
}
