/*
 * Shows the device's public IP address, its coordinates, region, city, country and ISP, and
 * centers an osmdroid map on that point. onCreateView binds the views, loads or seeds osmdroid's
 * configuration in the activity's preferences, and caps the tile cache to the free disk space. It
 * then sets up the map and the banner and starts getIPLocation. getIPLocation fetches JSON with
 * OkHttp on a background thread and passes the parsed fields to setIPLocation on the UI thread.
 * The first flag is shared by that callback, the swipe-to-refresh listener and onResume: it is
 * cleared before each reload and set when a response is applied, so only one response per reload
 * reaches the views.
 */
package com.evlavia.internetaccess.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdSize;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helper.Helper;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.DefaultConfigurationProvider;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.util.StorageUtils;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.DefaultOverlayManager;

public class LocationFragment extends Fragment {
    private static final String TAG = "LOCATION_PROCESS";
    /**
     * Default lookup address, used by getIPLocation unless the internetaccess.ipLookup system
     * property is set.
     */
    public static final String API_URL = "http://127.0.0.1:8080/ipapi/json";
    /**
     * Set in onCreateView from mapView and used by setIPLocation to center and zoom the map, so it
     * must exist before any response is applied.
     */
    private IMapController mapController;
    private MapView mapView;
    private TextView myIpTxt;
    private TextView latTxt;
    private TextView lngTxt;
    private TextView regionTxt;
    private TextView cityTxt;
    private TextView countryTxt;
    private TextView ispTxt;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * False until a response has been applied to the views; the refresh listener and onResume set
     * it back to false before requesting again.
     */
    private boolean first = false;

    Helper helper;
    /**
     * Static, so it holds the banner container from the most recently created view and is readable
     * through getAd_container without an instance. It is cleared when that view is destroyed.
     */
    public static LinearLayout ad_container;


    public LocationFragment() {
    }

    public static LinearLayout getAd_container() {
        return ad_container;
    }

    /**
     * Starts an asynchronous request; the callbacks run on an OkHttp worker thread, so view
     * updates are posted to the UI thread.
     */
    private void getIPLocation() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The system property overrides the URL; with no property set, API_URL is used.
        Request request = new Request.Builder().url(System.getProperty("internetaccess.ipLookup", API_URL)).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failed request leaves the displayed values and the first flag unchanged.
                e.getMessage();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The try-with-resources closes the body on every path, including unsuccessful
                // status codes and parse errors.
                try (ResponseBody responseBody = response.body()) {
                if (response.isSuccessful()) {
                    if (responseBody != null) {
                        try {
                            String body = responseBody.string();
                            JSONObject jsonObject = new JSONObject(body);
                            // getDouble and getString throw JSONException when a key is missing or
                            // has the wrong type, so a response missing any of these seven fields
                            // updates nothing.
                            double lat = jsonObject.getDouble("lat");
                            double lng = jsonObject.getDouble("lon");
                            String queryIp = jsonObject.getString("query");
                            String regionName = jsonObject.getString("regionName");
                            String cityName = jsonObject.getString("city");
                            String countryName = jsonObject.getString("country");
                            String isp = jsonObject.getString("isp");

                            // Only the first response after a (re)load updates the UI
                            // requireActivity throws if the fragment is no longer attached.
                            // That exception is also swallowed by the catch below.
                            requireActivity().runOnUiThread(() -> {
                                // The check runs on the UI thread, so of two responses that arrive
                                // after the same reset, only the first to run here is applied.
                                if (!first) {
                                    first = true;
                                    setIPLocation(lat, lng, queryIp, regionName, cityName, countryName, isp);
                                }
                            });

                        } catch (Exception e) {
                        }
                    }
                }
                }
            }
        });
    }

    /**
     * Runs on the UI thread after a successful lookup; writes the coordinates to the map and the
     * text fields.
     */
    private void setIPLocation(double lat, double lng, String query, String region, String city, String country, String isp) {
        try {
            ((MapController) mapController).setCenter(new GeoPoint(lat, lng));
            ((MapController) mapController).setZoom(15.0);
            myIpTxt.setText(query);
            // Keeps at most seven fraction digits with no trailing zeros, e.g. 12.345678912
            // becomes "12.3456789" and 40.5 stays "40.5"; the decimal separator follows the
            // default locale.
            NumberFormat decimalFormat = new DecimalFormat("##.#######");
            // The formatted number fills the lat_d string resource as its argument; lng_d is
            // filled the same way below.
            latTxt.setText(String.format(getString(R.string.lat_d), decimalFormat.format(lat)));
            lngTxt.setText(String.format(getString(R.string.lng_d), decimalFormat.format(lng)));
            regionTxt.setText(region);
            cityTxt.setText(city);
            countryTxt.setText(country);
            ispTxt.setText(isp);
        } catch (Exception e) {
            // Any exception, such as getString on a fragment that is no longer attached, stops the
            // remaining fields from updating and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_location_d, container, false);

        // Helper is created from the context and then used to load the banner into ad_container.
        helper = new Helper(requireContext());
        helper.setTheme();

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mapView = rootView.findViewById(R.id.mapView);
        myIpTxt = rootView.findViewById(R.id.myIpTxt);
        latTxt = rootView.findViewById(R.id.latTxt);
        lngTxt = rootView.findViewById(R.id.lngTxt);
        regionTxt = rootView.findViewById(R.id.regionTxt);
        cityTxt = rootView.findViewById(R.id.cityTxt);
        countryTxt = rootView.findViewById(R.id.countryTxt);
        ispTxt = rootView.findViewById(R.id.ispTxt);

        // Load the osmdroid configuration from the activity preferences
        IConfigurationProvider configurationProvider = Configuration.getInstance();
        Context context = requireContext();
        // Mode 0 is private mode; the preferences file belongs to the hosting activity, so every
        // fragment in that activity shares these osmdroid keys.
        SharedPreferences preferences = requireActivity().getPreferences(0);
        // Assumes the global configuration is a DefaultConfigurationProvider; any other
        // implementation throws ClassCastException here.
        DefaultConfigurationProvider provider = (DefaultConfigurationProvider) configurationProvider;
        String userAgent;
        // With a package name, userAgent becomes "<package>/<versionCode>", e.g.
        // "com.evlavia.internetaccess/42". If the lookup fails, only the package name is used.
        if (context == null) {
            userAgent = null;
        } else {
            userAgent = context.getPackageName();
            try {
                // 128 is PackageManager.GET_META_DATA; only versionCode is read from the result.
                userAgent = userAgent + "/" + context.getPackageManager().getPackageInfo(userAgent, 128).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // Keep the package name alone
            }
        }
        // osmdroid's normalized user agent (private mNormalizedUserAgent) has no public setter; it is
        // written the way osmdroid's own load() writes it.
        try {
            java.lang.reflect.Field normalizedUserAgent = DefaultConfigurationProvider.class.getDeclaredField("mNormalizedUserAgent");
            normalizedUserAgent.setAccessible(true);
            normalizedUserAgent.set(provider, userAgent);
        } catch (ReflectiveOperationException e) {
            // Left unset, osmdroid falls back to the user agent value
        }
        // A stored base path that still exists on disk means settings were saved before, so they
        // are read back; otherwise the current provider values are written out as the stored
        // settings.
        String basePathPref = preferences.getString("osmdroid.basePath", null);
        Map additionalProperties = provider.getAdditionalHttpRequestProperties();
        if (basePathPref != null && new File(basePathPref).exists()) {
            provider.setOsmdroidBasePath(new File(preferences.getString("osmdroid.basePath",
                    provider.getOsmdroidBasePath(context).getAbsolutePath())));
            provider.setOsmdroidTileCache(new File(preferences.getString("osmdroid.cachePath",
                    provider.getOsmdroidTileCache(context).getAbsolutePath())));
            provider.setDebugMode(preferences.getBoolean("osmdroid.DebugMode", provider.isDebugMode()));
            provider.setDebugMapTileDownloader(preferences.getBoolean("osmdroid.DebugDownloading", provider.isDebugMapTileDownloader()));
            provider.setDebugMapView(preferences.getBoolean("osmdroid.DebugMapView", provider.isDebugMapView()));
            provider.setDebugTileProviders(preferences.getBoolean("osmdroid.DebugTileProvider", provider.isDebugTileProviders()));
            provider.setMapViewHardwareAccelerated(preferences.getBoolean("osmdroid.HardwareAcceleration", provider.isMapViewHardwareAccelerated()));
            provider.setUserAgentValue(preferences.getString("osmdroid.userAgentValue", context.getPackageName()));
            if (additionalProperties != null) {
                additionalProperties.clear();
                for (String key : preferences.getAll().keySet()) {
                    if (key != null && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                        // 39 is the length of the "osmdroid.additionalHttpRequestProperty."
                        // prefix, so "osmdroid.additionalHttpRequestProperty.Referer" becomes the
                        // header name "Referer".
                        additionalProperties.put(key.substring(39), preferences.getString(key, null));
                    }
                }
            }
            provider.setGpsWaitTime(preferences.getLong("osmdroid.gpsWaitTime", provider.getGpsWaitTime()));
            // Stored ints are narrowed to short, so a stored value above 32767 wraps to a negative
            // number; the same holds for the other short casts.
            provider.setTileDownloadThreads((short) preferences.getInt("osmdroid.tileDownloadThreads", provider.getTileDownloadThreads()));
            provider.setTileFileSystemThreads((short) preferences.getInt("osmdroid.tileFileSystemThreads", provider.getTileFileSystemThreads()));
            provider.setTileDownloadMaxQueueSize((short) preferences.getInt("osmdroid.tileDownloadMaxQueueSize", provider.getTileDownloadMaxQueueSize()));
            provider.setTileFileSystemMaxQueueSize((short) preferences.getInt("osmdroid.tileFileSystemMaxQueueSize", provider.getTileFileSystemMaxQueueSize()));
            long expirationExtended = preferences.getLong("osmdroid.ExpirationExtendedDuration", provider.getExpirationExtendedDuration());
            // A negative stored duration is clamped to zero, e.g. -5000 becomes 0.
            if (expirationExtended < 0L) {
                provider.setExpirationExtendedDuration(0L);
            } else {
                provider.setExpirationExtendedDuration(expirationExtended);
            }
            provider.setMapViewRecyclerFriendly(preferences.getBoolean("osmdroid.mapViewRecycler", provider.isMapViewRecyclerFriendly()));
            provider.setAnimationSpeedDefault(preferences.getInt("osmdroid.ZoomSpeedDefault", provider.getAnimationSpeedDefault()));
            provider.setAnimationSpeedShort(preferences.getInt("osmdroid.animationSpeedShort", provider.getAnimationSpeedShort()));
            provider.setCacheMapTileOvershoot((short) preferences.getInt("osmdroid.cacheTileOvershoot", provider.getCacheMapTileOvershoot()));
            provider.setMapTileDownloaderFollowRedirects(preferences.getBoolean("osmdroid.TileDownloaderFollowRedirects",
                    provider.isMapTileDownloaderFollowRedirects()));
            // The default here is false rather than the provider's current value.
            provider.setEnforceTileSystemBounds(preferences.getBoolean("osmdroid.enforceTileSystemBounds", false));
            // The key is only stored when an override existed, and a stored -1 means no override,
            // so the duration is reset to null.
            if (preferences.contains("osmdroid.ExpirationOverride")) {
                long expirationOverride = preferences.getLong("osmdroid.ExpirationOverride", -1L);
                provider.setExpirationOverrideDuration(expirationOverride);
                if (expirationOverride == -1L) {
                    provider.setExpirationOverrideDuration(null);
                }
            }
        } else {
            // No usable stored path: start from the provider's default locations.
            File basePath = provider.getOsmdroidBasePath(context);
            File tileCache = provider.getOsmdroidTileCache(context);
            // Fall back to the app's private files directory
            if (!basePath.exists() || !StorageUtils.isWritable(basePath)) {
                basePath = new File(context.getFilesDir(), "osmdroid");
                tileCache = new File(basePath, "tiles");
                // mkdirs creates both the osmdroid folder and its tiles subfolder inside the app's
                // files directory.
                tileCache.mkdirs();
            }
            SharedPreferences.Editor pathEditor = preferences.edit();
            pathEditor.putString("osmdroid.basePath", basePath.getAbsolutePath());
            pathEditor.putString("osmdroid.cachePath", tileCache.getAbsolutePath());
            pathEditor.apply();
            provider.setOsmdroidBasePath(basePath);
            provider.setOsmdroidTileCache(tileCache);
            provider.setUserAgentValue(context.getPackageName());
            // Writes the provider's full current state so that the next onCreateView takes the
            // loading branch above.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("osmdroid.basePath", provider.getOsmdroidBasePath(null).getAbsolutePath());
            editor.putString("osmdroid.cachePath", provider.getOsmdroidTileCache(null).getAbsolutePath());
            editor.putBoolean("osmdroid.DebugMode", provider.isDebugMode());
            editor.putBoolean("osmdroid.DebugDownloading", provider.isDebugMapTileDownloader());
            editor.putBoolean("osmdroid.DebugMapView", provider.isDebugMapView());
            editor.putBoolean("osmdroid.DebugTileProvider", provider.isDebugTileProviders());
            editor.putBoolean("osmdroid.HardwareAcceleration", provider.isMapViewHardwareAccelerated());
            editor.putBoolean("osmdroid.TileDownloaderFollowRedirects", provider.isMapTileDownloaderFollowRedirects());
            editor.putString("osmdroid.userAgentValue", provider.getUserAgentValue());
            // Stale header keys are removed first so the stored set matches the provider's current
            // header map.
            for (String key : preferences.getAll().keySet()) {
                if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    editor.remove(key);
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) additionalProperties.entrySet()) {
                editor.putString("osmdroid.additionalHttpRequestProperty." + (String) entry.getKey(),
                        (String) entry.getValue());
            }
            editor.putLong("osmdroid.gpsWaitTime", provider.getGpsWaitTime());
            editor.putInt("osmdroid.cacheMapTileCount", provider.getCacheMapTileCount());
            editor.putInt("osmdroid.tileDownloadThreads", provider.getTileDownloadThreads());
            editor.putInt("osmdroid.tileFileSystemThreads", provider.getTileFileSystemThreads());
            editor.putInt("osmdroid.tileDownloadMaxQueueSize", provider.getTileDownloadMaxQueueSize());
            editor.putInt("osmdroid.tileFileSystemMaxQueueSize", provider.getTileFileSystemMaxQueueSize());
            editor.putLong("osmdroid.ExpirationExtendedDuration", provider.getExpirationExtendedDuration());
            // The override is only written when set, which the loading branch reads as "no
            // override" on the next start.
            Long expirationOverride = provider.getExpirationOverrideDuration();
            if (expirationOverride != null) {
                editor.putLong("osmdroid.ExpirationOverride", expirationOverride);
            }
            editor.putInt("osmdroid.ZoomSpeedDefault", provider.getAnimationSpeedDefault());
            editor.putInt("osmdroid.animationSpeedShort", provider.getAnimationSpeedShort());
            editor.putBoolean("osmdroid.mapViewRecycler", provider.isMapViewRecyclerFriendly());
            editor.putInt("osmdroid.cacheTileOvershoot", provider.getCacheMapTileOvershoot());
            editor.putBoolean("osmdroid.enforceTileSystemBounds", provider.isEnforceTileSystemBounds());
            editor.apply();
        }
        // Shrink the tile cache limits when the available space is smaller
        File cacheDb = new File(provider.getOsmdroidTileCache(null).getAbsolutePath() + File.separator + "cache.db");
        long cacheDbSize = cacheDb.exists() ? cacheDb.length() : 0L;
        long freeSpace = provider.getOsmdroidTileCache(null).getFreeSpace();
        long maxCacheBytes = provider.getTileFileSystemCacheMaxBytes();
        // The existing cache.db counts as available space, since it is part of what the cache may
        // occupy. For example, 1,000 MB free plus a 200 MB cache.db gives 1,200 MB. If the max cache
        // bytes exceed that, they become 1,140 MB and the trim bytes become 1,080 MB.
        long availableSpace = freeSpace + cacheDbSize;
        // The limits only ever shrink; a max that already fits in the available space is left
        // alone.
        if (maxCacheBytes > availableSpace) {
            double availableBytes = availableSpace;
            // Trim bytes stay below the max bytes, so a trim frees space ahead of the limit.
            provider.setTileFileSystemCacheMaxBytes((long) (0.95 * availableBytes));
            provider.setTileFileSystemCacheTrimBytes((long) (availableBytes * 0.9));
        }

        // MAPNIK is the standard OpenStreetMap tile source; its tiles are cached under the tile
        // cache configured above.
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapController = mapView.getController();
        mapView.setMultiTouchControls(true);

        // Stored in the static field so getAd_container can return it; onDestroyView clears it
        // again.
        ad_container = rootView.findViewById(R.id.ad_container);
        helper.loadBannerAndSetAd(ad_container, AdSize.BANNER);

        // A pull to refresh clears first, so the next response is applied to the views again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                first = false;
                getIPLocation();
                // Stop the refresh indicator after a delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The indicator is hidden two seconds after the pull, whether or not the
                        // request has finished.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000); // 2000 milliseconds = 2 seconds
            }
        });

        // Initial lookup, started only after mapController and the text views are set, since
        // setIPLocation uses them.
        getIPLocation();

        return rootView;
    }

    @Override
    public void onPause() {
        ((DefaultOverlayManager) mapView.getOverlayManager()).onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DefaultOverlayManager) mapView.getOverlayManager()).onResume();
        // Reloads only when data has already been shown; while the first request is still pending,
        // first is false, so resuming starts no second request.
        if (first) {
            first = false;
            getIPLocation();
        }
    }

    @Override
    public void onDestroyView() {
        // The identity check clears the static field only when it still holds this view's
        // container, not one set by a newer view.
        if (getView() != null && ad_container == getView().findViewById(R.id.ad_container)) {
            ad_container = null;
        }
        super.onDestroyView();
    }
}
