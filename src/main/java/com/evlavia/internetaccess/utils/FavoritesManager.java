/*
 * Keeps a set of favorite country names in memory and mirrors it to a private SharedPreferences
 * file. The set is loaded when the singleton is built, and each change is written back through
 * saveFavorites. Names are lowercased and trimmed before every lookup or change, so " France " and
 * "france" are the same favorite.
 */
package com.evlavia.internetaccess.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class FavoritesManager {
    public static FavoritesManager instance;
    public SharedPreferences prefs;
    public Set<String> favorites;

    public FavoritesManager(Context context) {
        // Uses the application context so the long-lived singleton does not hold on to an
        // activity.
        prefs = context.getApplicationContext().getSharedPreferences("vpn_favorites", Context.MODE_PRIVATE);
        loadFavorites();
    }

    public static synchronized FavoritesManager getInstance(Context context) {
        if (instance == null) {
            instance = new FavoritesManager(context);
        }
        return instance;
    }

    public final void loadFavorites() {
        Set<String> saved = prefs.getStringSet("favorite_countries", new HashSet<>());
        // The saved set is copied into a new HashSet because the set returned by getStringSet must
        // not be modified.
        favorites = new HashSet<>(saved);
    }

    public final void saveFavorites() {
        prefs.edit().putStringSet("favorite_countries", favorites).apply();
    }


    public boolean toggleFavorite(String country) {
        if (country == null) return false;
        String key = country.toLowerCase().trim();
        boolean isFav;
        if (favorites.contains(key)) {
            favorites.remove(key);
            isFav = false;
        } else {
            favorites.add(key);
            isFav = true;
        }
        saveFavorites();
        return isFav;
    }

    public boolean isFavorite(String country) {
        if (country == null) return false;
        return favorites.contains(country.toLowerCase().trim());
    }

    /**
     * Writes to storage only if at least one name was actually present and removed. Null entries
     * are skipped.
     */
    public void removeFavorites(Set<String> countriesToRemove) {
        if (countriesToRemove == null || countriesToRemove.isEmpty()) return;
        boolean changed = false;
        for (String country : countriesToRemove) {
            if (country != null) {
                String key = country.toLowerCase().trim();
                if (favorites.remove(key)) {
                    changed = true;
                }
            }
        }
        if (changed) {
            saveFavorites();
        }
    }
}
