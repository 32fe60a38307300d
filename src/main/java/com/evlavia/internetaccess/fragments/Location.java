/*
 * Fetches the device's public IP geolocation as JSON over OkHttp and shows the IP, ISP, country
 * with flag, region, city, coordinates and an osmdroid map marker. A request runs on onCreateView,
 * on every onResume, on pull-to-refresh and on the toolbar refresh icon, with the fetching flag
 * letting only one call run at a time. The response is parsed on the OkHttp worker thread into the
 * cached string fields, then the UI is updated by posting to the main-thread handler. Separately,
 * a banner ad is shown or removed according to the shared view model's premium and ads-visible
 * LiveData and the fragment lifecycle.
 */
package com.evlavia.internetaccess.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.screens.Dashboard;
import com.evlavia.internetaccess.utils.AdManager;
import com.evlavia.internetaccess.utils.Helper;
import com.evlavia.internetaccess.utils.Storage;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Location
 * Fetches and displays detailed IP geolocation information,
 * including IP address, ISP, country, city, coordinates, and map preview.
 */
public class Location extends Fragment {
    // UI Components
    public TextView toolbarTitle, ipText, ispText, countryText, cityText, latitudeText, longitudeText, regionText;
    public ImageView btnMenu, btnBack, refreshButton, countryFlag;
    public MapView mapView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The single overlay placed by updateMap; it is removed before a new one is added, so at most
     * one marker is on the map.
     */
    public Marker marker;
    public Storage storage;
    // Ad & Shared Logic
    public FrameLayout adContainer;
    /**
     * Starts as the application-wide manager or a local fallback; loadAd replaces it with the
     * application's manager whenever one exists.
     */
    public AdManager adManager;

    public GlobalViewModel viewModel;

    // Networking
    public OkHttpClient httpClient;
    /**
     * Set when a banner request starts and cleared on failure or in hideAd, so repeated observer
     * and onResume calls do not request overlapping banners.
     */
    public boolean adLoading = false;
    public String lastResponse = null;

    // Cached Location Data
    public String ipAddress = "", city = "", region = "", countryName = "", countryCode = "", isp = "", latitude = "", longitude = "";

    // Lifecycle Safety
    public final AtomicBoolean fetching = new AtomicBoolean(false);
    /**
     * All UI work from OkHttp callbacks is posted here, and onDestroyView clears its queue so no
     * posted update reaches a destroyed view.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup order matters: the user agent is set before the map can request tiles, the HTTP
        // client exists before fetchLocation uses it, and views are bound before the toolbar, map
        // and refresh setups read them.
        View view = inflater.inflate(R.layout.fragment_location, container, false);

        // ViewModel Association
        MainApplication app = (MainApplication) requireActivity().getApplication();
        viewModel = app.getViewModel(GlobalViewModel.class);
        storage = new Storage(requireContext());

        adManager = app.getAdManager();
        if (adManager == null) {
            adManager = new AdManager(requireContext(), viewModel);
        }

        // osmdroid sends this value as the User-Agent on tile downloads, so it is set before
        // setupMap gives the map a tile source.
        Configuration.getInstance().setUserAgentValue(requireContext().getPackageName());
        initHttpClient();

        // Each setup method null-checks its views, so a layout without some of these ids still
        // inflates without errors.
        bindViews(view);
        setupToolbar(view);
        setupMap();
        setupRefresh();

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // restart with a fresh view.
        viewModel.getIsPremium().observe(getViewLifecycleOwner(), this::onAdStateChanged);
        viewModel.getAdsVisible().observe(getViewLifecycleOwner(), this::onVisibilityChanged);

        // onResume also calls fetchLocation right after creation; the fetching flag drops
        // whichever call arrives while a request is still running.
        fetchLocation();
        return view;
    }

    /**
     * Binds all UI elements to their view references.
     */
    private void bindViews(View view) {
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        btnMenu = view.findViewById(R.id.btn_menu);
        btnBack = view.findViewById(R.id.btn_back);
        refreshButton = view.findViewById(R.id.btn_support);
        ipText = view.findViewById(R.id.tv_ip_value);
        ispText = view.findViewById(R.id.tv_isp_value);
        countryText = view.findViewById(R.id.tv_country_value);
        cityText = view.findViewById(R.id.tv_city_value);
        latitudeText = view.findViewById(R.id.latTxt);
        longitudeText = view.findViewById(R.id.lngTxt);
        regionText = view.findViewById(R.id.tv_region_value);
        countryFlag = view.findViewById(R.id.iv_country_flag);
        mapView = view.findViewById(R.id.mapView);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        adContainer = view.findViewById(R.id.ad_container);
    }

    /**
     * Configures toolbar buttons and behavior.
     */
    private void setupToolbar(View view) {
        if (toolbarTitle != null) toolbarTitle.setText("Location");

        if (btnMenu != null) {
            btnMenu.setVisibility(View.VISIBLE);
            btnMenu.setOnClickListener(this::onMenuClicked);
        }

        if (btnBack != null) btnBack.setVisibility(View.GONE);

        if (refreshButton != null) {
            refreshButton.setVisibility(View.VISIBLE);
            refreshButton.setImageResource(R.drawable.ic_refresh);
            refreshButton.setOnClickListener(this::onRefreshClicked);
        }
    }

    /**
     * Handles toolbar menu click.
     */
    public final void onMenuClicked(View v) {
        if (getActivity() instanceof Dashboard) {
            ((Dashboard) getActivity()).openMenu();
        }
    }

    /**
     * Handles refresh icon animation and reload.
     */
    private void onRefreshClicked(View v) {
        refreshLocation();
    }

    /**
     * Configures map view with zoom and center.
     */
    public final void setupMap() {
        if (mapView != null) {
            mapView.setTileSource(TileSourceFactory.MAPNIK);
            mapView.setBuiltInZoomControls(false);
            mapView.setMultiTouchControls(true);
            mapView.getController().setZoom(2.0);
            GeoPoint start = new GeoPoint(0.0, 0.0);
            mapView.getController().setCenter(start);
        }
    }

    /**
     * Enables pull-to-refresh on location data.
     */
    public final void setupRefresh() {
        if (swipeRefresh != null) swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }

    /**
     * Handles swipe-to-refresh logic.
     */
    public final void onSwipeRefresh() {
        fetchLocation();
    }

    /**
     * Observes ad state changes.
     */
    private void onAdStateChanged(Boolean isPremium) {
        // LiveData can deliver its value before the fragment is resumed; such deliveries are
        // ignored here and onResume loads the ad instead.
        if (!isAdded() || !isResumed() || !isVisible()) return;
        if (Boolean.TRUE.equals(isPremium)) hideAd();
        else loadAd();
    }

    /**
     * Observes changes in visibility to control ad display.
     */
    public final void onVisibilityChanged(Boolean isVisible) {
        if (!isAdded() || !isResumed() || !isVisible()) return;
        // An ad is loaded only when ads are visible and the user is not premium; any other
        // combination, including a null value, removes it.
        if (Boolean.TRUE.equals(isVisible) && !Boolean.TRUE.equals(viewModel.getIsPremium().getValue())) {
            loadAd();
        } else {
            hideAd();
        }
    }

    /**
     * Loads an advertisement into the ad container.
     */
    private void loadAd() {
        if (adContainer == null) return;

        // A banner already in the container is reused by making it visible, rather than requesting
        // another one.
        if (adContainer.getChildCount() > 0) {
            adContainer.setVisibility(View.VISIBLE);
            return;
        }

        if (viewModel != null) {
            Boolean.TRUE.equals(viewModel.getAdsVisible().getValue());
        }

        if (viewModel != null && Boolean.TRUE.equals(viewModel.getIsPremium().getValue())) {
            hideAd();
            return;
        }

        if (adLoading) return;

        try {
            // The application's manager takes priority over the local fallback created in
            // onCreateView; if reading it throws, the current adManager is kept.
            MainApplication app = (MainApplication) requireActivity().getApplication();
            AdManager m = app.getAdManager();
            if (m != null) {
                adManager = m;
            }
        } catch (Exception e) {
            // Ignore
        }

        if (adManager == null) return;

        // The manager reads the view model's current state before showing a banner.
        adManager.syncFromViewModel();

        int preCount = adContainer.getChildCount();

        adContainer.setVisibility(View.VISIBLE);

        adLoading = true;

        // Only failure needs handling: it clears the loading flag and empties the container, so a
        // later call may try again.
        adManager.showBanner(requireActivity(), adContainer, new AdManager.BannerAdCallback() {
            @Override public void onAdLoaded() { }
            @Override public void onAdFailed(String error) { adLoading = false; hideAd(); }
            @Override public void onAdClicked() { }
            @Override public void onAdClosed() { }
            @Override public void onAdOpened() { }
        });
    }

    /**
     * Always clears the loading flag; the banner is destroyed only when the container held at
     * least one view, so calling this with an empty container, as onPause and onDestroyView may,
     * does not touch the manager.
     */
    private void hideAd() {
        adLoading = false;

        if (adContainer != null) {
            int preCount = adContainer.getChildCount();
            adContainer.setVisibility(View.GONE);
            adContainer.removeAllViews();

            if (preCount > 0 && adManager != null) {
                adManager.destroyBanner();
            }
        }
    }

    /**
     * Initializes OkHttpClient for IP fetching.
     */
    public final void initHttpClient() {
        // Each timeout is 10 seconds and no response cache is set, so every request goes to the
        // network.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cache(null)
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .build();
    }

    /**
     * Starts swipe-refresh and sends location request.
     */
    public final void refreshLocation() {
        // Shows the spinner and spins the icon once over 500 ms; if a request is already running,
        // fetchLocation returns at once and the spinner is cleared when that request ends.
        if (swipeRefresh != null) swipeRefresh.setRefreshing(true);

        if (refreshButton != null) {
            refreshButton.setRotation(0f);
            refreshButton.animate().rotation(360f).setDuration(500).start();
        }

        fetchLocation();
    }

    /**
     * Sends the HTTP request to ipinfo.io.
     */
    public final void fetchLocation() {
        // getAndSet checks and claims the flag in one atomic step, so only the first of several
        // overlapping callers sends a request; every exit path of the callback resets it.
        if (fetching.getAndSet(true)) return;

        // The URL comes from the "internetaccess.ipInfo" system property, falling back to the
        // local address when the property is unset; the no-cache headers ask servers and proxies
        // not to return a stored answer.
        Request request = new Request.Builder()
                .url(System.getProperty("internetaccess.ipInfo", "http://127.0.0.1:8080/ipinfo/json"))
                .addHeader("User-Agent", "Mozilla/5.0 (Android; Mobile) VPN App/1.0")
                .addHeader("Accept", "application/json")
                .addHeader("Cache-Control", "no-cache, no-store, must-revalidate")
                .addHeader("Pragma", "no-cache")
                .build();

        // enqueue runs the callback on an OkHttp worker thread, so UI changes below are posted to
        // mainHandler.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.getMessage();
                fetching.set(false);
                mainHandler.post(() -> hideRefresh());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including when parsing throws.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        String bodyString = body.string();

                        // Parsing runs on the worker thread and posts the UI update itself, so the
                        // finally block may reset the flag before that update has run.
                        parseLocation(bodyString);

                    } else {
                        response.code();
                        fetching.set(false);
                        mainHandler.post(() -> onFetchFailed());
                    }
                } catch (Exception e) {
                    e.getMessage();
                    mainHandler.post(() -> onFetchError());
                } finally {
                    fetching.set(false);
                }
            }
        });
    }

    /**
     * Parses IP API JSON response and updates all location data fields.
     */
    public final void parseLocation(String json) {
        // Missing keys become empty strings through optString; only text that is not valid JSON
        // reaches the catch and posts onLocationFailed.
        try {
            JSONObject obj = new JSONObject(json);

            ipAddress = obj.optString("ip", "");
            city = obj.optString("city", "");
            region = obj.optString("region", "");

            String countryCodeFromApi = obj.optString("country", "");
            countryCode = countryCodeFromApi;
            // Only a two-letter code gets a display name; for example "de" becomes "DE", and
            // Locale.US shows it as "Germany"; any other value is shown trimmed as it is.
            if (countryCode != null && !countryCode.trim().isEmpty() && countryCode.trim().matches("[A-Za-z]{2}")) {
                try {
                    String cc = countryCode.trim().toUpperCase(Locale.US);
                    Locale l = new Locale("", cc);
                    String dn = l.getDisplayCountry(Locale.US);
                    // When the display name is empty or equals the code itself, the upper-cased
                    // code is shown instead.
                    countryName = (dn == null || dn.trim().isEmpty() || dn.equals(cc)) ? cc : dn;
                } catch (Exception e) {
                    e.getMessage();
                    countryName = countryCode.trim().toUpperCase(Locale.US);
                }
            } else {
                countryName = countryCode != null ? countryCode.trim() : "";
            }

            String org = obj.optString("org", "");
            // Everything after the first space is kept, so "AS123 Example Net" gives "Example
            // Net"; a value without a space is used whole.
            if (org != null && org.contains(" ")) {
                int spaceIndex = org.indexOf(" ");
                isp = org.substring(spaceIndex + 1);
            } else {
                isp = org;
            }

            String loc = obj.optString("loc", "");
            // Only a value with exactly two comma-separated parts, such as "51.5,-0.12", sets
            // latitude "51.5" and longitude "-0.12"; any other value leaves the previous
            // coordinates in place.
            if (loc != null && !loc.isEmpty() && loc.contains(",")) {
                String[] parts = loc.split(",");
                if (parts.length == 2) {
                    latitude = parts[0].trim();
                    longitude = parts[1].trim();
                }
            }

            mainHandler.post(() -> onLocationLoaded());

        } catch (Exception e) {
            e.getMessage();
            mainHandler.post(() -> onLocationFailed());
        }
    }

    /**
     * Updates all UI fields with fetched information.
     */
    public final void updateUi() {
        // Posted updates can arrive after the fragment is detached, so the UI is left alone in
        // that case.
        if (!isAdded()) return;

        // Empty or null fields show placeholder text rather than a blank label.
        if (ipText != null) ipText.setText((ipAddress != null && !ipAddress.isEmpty()) ? ipAddress : "Not Available");
        if (ispText != null) ispText.setText((isp != null && !isp.isEmpty()) ? isp : "Unknown ISP");
        if (countryText != null) countryText.setText((countryName != null && !countryName.isEmpty()) ? countryName : "Unknown");
        if (cityText != null) cityText.setText((city != null && !city.isEmpty()) ? city : "Unknown");
        if (regionText != null) regionText.setText((region != null && !region.isEmpty()) ? region : "Unknown");

        updateFlag();
        updateCoordinates();
    }

    /**
     * Fetches and sets the country flag based on country code.
     */
    public final void updateFlag() {
        if (countryFlag == null || !isAdded()) return;

        // An empty code, or the literal "Unknown", hides the flag rather than showing an image.
        if (countryCode == null || countryCode.isEmpty() || "Unknown".equalsIgnoreCase(countryCode)) {
            countryFlag.setVisibility(View.GONE);
            return;
        }

        countryFlag.setVisibility(View.VISIBLE);

        // Flags are looked up by lower-case code, so "DE" becomes "de"; toLowerCase uses the
        // default locale here.
        String lowerCode = countryCode.toLowerCase();

        Drawable flag = Helper.getFlagDrawable(lowerCode, requireContext());
        countryFlag.setImageDrawable(flag);

    }

    /**
     * Parses and displays GPS coordinates from string values.
     */
    public final void updateCoordinates() {
        // The point (0, 0) is treated as having no coordinates, so the labels stay blank and the
        // map shows the world view.
        double lat = 0.0;
        double lng = 0.0;
        boolean hasValidCoordinates = false;

        try {
            if (latitude != null && !latitude.trim().isEmpty() &&
                    longitude != null && !longitude.trim().isEmpty()) {
                lat = Double.parseDouble(latitude.trim());
                lng = Double.parseDouble(longitude.trim());
                // The values are checked as parsed doubles: "0", "0.0" and "-0" all count as no
                // coordinates, while "51.5" and "-0.12" pass because one of them is non-zero.
                hasValidCoordinates = (lat != 0 || lng != 0);
            }
        } catch (NumberFormatException e) {
            // Leave defaults
        }

        if (latitudeText != null) {
            // Six decimals with Locale.US, so 51.5 shows as "51.500000" with a dot separator
            // whatever the device locale.
            latitudeText.setText(hasValidCoordinates
                    ? String.format(Locale.US, "%.6f", lat) : "");
        }
        if (longitudeText != null) {
            longitudeText.setText(hasValidCoordinates
                    ? String.format(Locale.US, "%.6f", lng) : "");
        }

        // Called even without valid coordinates, so updateMap can clear the old marker and reset
        // the view.
        updateMap(lat, lng, city != null ? city : "", countryName != null ? countryName : "");
    }

    /**
     * Updates the OSMDroid map with current coordinates and placemark.
     */
    public final void updateMap(double lat, double lng, String city, String country) {
        if (mapView == null) return;

        // Returns to the world view set in setupMap, zoom 2 centred on (0, 0), and drops any
        // earlier marker.
        if (lat == 0 && lng == 0) {
            if (marker != null) {
                mapView.getOverlays().remove(marker);
                marker = null;
            }
            mapView.getController().setZoom(2.0);
            mapView.getController().setCenter(new GeoPoint(0.0, 0.0));
            mapView.invalidate();
            return;
        }

        GeoPoint point = new GeoPoint(lat, lng);

        if (marker != null) mapView.getOverlays().remove(marker);

        marker = new Marker(mapView);
        marker.setPosition(point);
        // The bottom-centre anchor puts the tip of the pin on the coordinate rather than the
        // icon's middle.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setTitle(city + ", " + country);
        mapView.getOverlays().add(marker);

        // Zoom 10 shows roughly city level; animateTo pans smoothly to the point instead of
        // jumping.
        mapView.getController().setZoom(10.0);
        mapView.getController().animateTo(point);
        mapView.invalidate();
    }

    public final void onLocationLoaded() {
        updateUi();
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
    }

    private void hideRefresh() {
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
    }

    private void onFetchFailed() {
        hideRefresh();
        // Shown only for non-success HTTP status or a missing body; network failures and parse
        // errors just stop the spinner.
        Toast.makeText(requireContext(), "Unable to fetch location data", Toast.LENGTH_SHORT).show();
    }

    private void onFetchError() {
        hideRefresh();
    }

    public final void onLocationFailed() {
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // osmdroid's MapView has to receive the host's resume and pause calls to resume and pause
        // its own work.
        if (mapView != null) mapView.onResume();
        // Loads the ad when the view model is missing or the user is not premium, covering values
        // delivered while the observers' resumed check returned early.
        if (viewModel == null || !Boolean.TRUE.equals(viewModel.getIsPremium().getValue())) {
            loadAd();
        }
        // Each return to the fragment refreshes the data; if a request is still running, this call
        // does nothing.
        fetchLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
        hideAd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued posts are dropped first, so callbacks triggered by the cancellation below cannot
        // reach views that are being torn down.
        mainHandler.removeCallbacksAndMessages(null);
        if (httpClient != null) {
            // Cancelling in-flight calls fires onFailure, which resets the fetching flag so a
            // recreated view can fetch again.
            httpClient.dispatcher().cancelAll();
        }
        if (mapView != null) {
            // Lets the map release its resources, since the MapView is not used after the view is
            // destroyed.
            mapView.onDetach();
        }
        hideAd();
    }

}
