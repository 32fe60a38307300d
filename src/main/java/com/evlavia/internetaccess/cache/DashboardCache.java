package com.evlavia.internetaccess.cache;

import android.content.Context;

import com.evlavia.internetaccess.utils.Storage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists one dashboard JSON response and the time it was written. An entry that is older than
 * seven days, is not JSON, or lacks "success" or "data" counts as absent, and reading it removes
 * it.
 */
public class DashboardCache {
    private static final String CACHE_DATA_KEY = "dashboard_cache_data";
    private static final String CACHE_TIMESTAMP_KEY = "dashboard_cache_timestamp";
    private static final String CACHE_VERSION_KEY = "dashboard_cache_version";
    
    // Cached data expires after 7 days (7 * 24 * 60 * 60 * 1000 ms)
    private static final long SEVEN_DAYS_IN_MS = 7 * 24 * 60 * 60 * 1000L;
    /**
     * Raising this wipes entries stored under the old value the next time a cache is constructed.
     */
    private static final int CACHE_VERSION = 1;
    
    public final Storage storage;
    
    public DashboardCache(Context context) {
        this.storage = new Storage(context);
        // Runs before any read, so data stored under another CACHE_VERSION is never returned.
        ensureVersion();
    }
    
    /**
     * Returns the cached data (not parsed).
     * @return the cached JSON string, or null if the cache is invalid or expired
     */
    public String getCachedData() {
        String data = storage.getString(CACHE_DATA_KEY, null);
        if (data == null || data.trim().isEmpty()) {
            return null;
        }
        
        // A missing timestamp reads as 0, so its age equals the current time and the entry is
        // treated as expired. A non-numeric stored value throws NumberFormatException.
        long timestamp = Long.parseLong(storage.getString(CACHE_TIMESTAMP_KEY, "0"));
        long currentTime = System.currentTimeMillis();
        long cacheAge = currentTime - timestamp;
        
        // The check is strictly greater than. An entry exactly 604,800,000 ms old still passes,
        // and a future timestamp gives a negative age, which also passes.
        if (cacheAge > SEVEN_DAYS_IN_MS) {
            clearData();
            return null;
        }
        
        try {
            JSONObject json = new JSONObject(data);
            // Check the basic JSON structure
            if (!json.has("success") || !json.has("data")) {
                clearData();
                return null;
            }
            return data;
        } catch (JSONException e) {
            clearData();
            return null;
        }
    }
    
    /**
     * Checks whether the cache is still usable.
     * @return true if the cache is valid and not expired
     */
    public boolean isCacheValid() {
        return getCachedData() != null;
    }
    
    /**
     * Invalidates the cache immediately.
     */
    public void invalidate() {
        clearData();
        // Dropping the version makes the next constructor read 0, clear the data again and write
        // the version back.
        storage.remove2(CACHE_VERSION_KEY);
    }
    
    /**
     * Saves data to the cache.
     * @param data JSON string to store
     */
    public void saveData(String data) {
        if (data == null || data.trim().isEmpty()) {
            return;
        }
        
        try {
            // Validate JSON structure before saving
            JSONObject json = new JSONObject(data);
            if (!json.has("success") || !json.has("data")) {
                return;
            }

            storage.putString2(CACHE_DATA_KEY, data);
            storage.putString2(CACHE_TIMESTAMP_KEY, String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            // Invalid JSON - don't cache
        }
    }
    
    /**
     * Removes the cached data and its timestamp.
     */
    public void clearData() {
        storage.remove2(CACHE_DATA_KEY);
        storage.remove2(CACHE_TIMESTAMP_KEY);
    }
    
    /**
     * Returns the cache age.
     * @return seconds since the cache was written, or -1 if there is none
     */
    public long getCacheAgeSeconds() {
        long timestamp = Long.parseLong(storage.getString(CACHE_TIMESTAMP_KEY, "0"));
        // 0 is also the default when clearData has removed the timestamp.
        if (timestamp == 0) {
            return -1; // No cache
        }
        // Integer division truncates. For example, 90,500 ms gives 90 seconds.
        return (System.currentTimeMillis() - timestamp) / 1000;
    }
    
    /**
     * Checks the stored cache version and resets the cache if it differs.
     */
    public final void ensureVersion() {
        int currentVersion = storage.getInt(CACHE_VERSION_KEY, 0);
        if (currentVersion != CACHE_VERSION) {
            clearData();
            storage.putInt2(CACHE_VERSION_KEY, CACHE_VERSION);
        }
    }
}
