/*
 * Holds the app-wide state as LiveData fields that screens observe and set, and fills most of them
 * from one dashboard answer. loadDashboard fetches that answer on a worker thread and hands it to
 * applyDashboard. applyDashboard parses plans, user, location, bandwidth limits, ad settings,
 * excluded apps and servers in a fixed order, then recomputes the free daily bandwidth. Settings,
 * the avatar, excluded apps, the day's bandwidth counters and payment requests are kept in
 * Storage, so they survive restarts. Support and billing calls go through sCall, which signs each
 * request with a token built from getBasicKey and answers through a FeedbackCallback on its worker
 * thread.
 */
package com.evlavia.internetaccess.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evlavia.internetaccess.enums.ServerType;
import com.evlavia.internetaccess.models.Feedback;
import com.evlavia.internetaccess.models.GoogleBillingProduct;
import com.evlavia.internetaccess.models.PaymentRequest;
import com.evlavia.internetaccess.models.Server;
import com.evlavia.internetaccess.network.DashboardApiHelper;
import com.evlavia.internetaccess.utils.Bridge;
import com.evlavia.internetaccess.utils.JWTUtil;
import com.evlavia.internetaccess.utils.Storage;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.messaging.FirebaseMessaging;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The S line's view model, one per application (MainApplication.getViewModel): the user, the
 * servers, the connection, the ads and the free daily bandwidth, filled from the dashboard answer
 * (network/DashboardApiHelper) and read and set by screens.Dashboard's tabs.
 */
public class GlobalViewModel extends AndroidViewModel {
    /** One listener for the interstitial answers; each caller overrides the shape it reads. */
    public interface adViewListener {
        /**
         * Each String form forwards to the no-argument form, so an implementer overrides only the
         * shape it needs; showInterstitialAd always calls the String forms.
         */
        default void onAdClosed() {}
        default void onAdClosed(String action) { onAdClosed(); }
        default void onAdFailed() {}
        default void onAdFailed(String message) { onAdFailed(); }
    }

    /**
     * Both methods are called on sCall's worker thread, not the main thread, so an implementation
     * that touches views must switch threads itself.
     */
    public interface FeedbackCallback {
        void onSuccess(String message);
        void onError(String error);
    }

    /**
     * Backs every persisted value here: theme and connect switches, avatar id, excluded apps, the
     * day's bandwidth counters and the payment request list.
     */
    private final Storage storage;
    private final MutableLiveData<ArrayList<Server>> servers = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Server> selectedServer = new MutableLiveData<>();
    private final MutableLiveData<Server> connectedServer = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isConnected = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isConnecting = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isWaiting = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isPremium = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> adsRemoved = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> adsVisible = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> bannerEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> autoConnect = new MutableLiveData<>();
    private final MutableLiveData<Boolean> excludeAppsEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> smartConnect = new MutableLiveData<>();
    private final MutableLiveData<Boolean> systemTheme = new MutableLiveData<>();
    private final MutableLiveData<Boolean> darkMode = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Feedback>> feedbackList = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> dnsServer = new MutableLiveData<>("");
    private final MutableLiveData<String> duration = new MutableLiveData<>("00:00:00");
    private final MutableLiveData<String> country = new MutableLiveData<>("Unknown");
    private final MutableLiveData<String> city = new MutableLiveData<>("Unknown");
    private final MutableLiveData<String> countryCode = new MutableLiveData<>("Unknown");
    private final MutableLiveData<String> ipAddress = new MutableLiveData<>("Not Available");
    private final MutableLiveData<String> fcmToken = new MutableLiveData<>("");
    private final MutableLiveData<String> deviceId = new MutableLiveData<>();
    private final MutableLiveData<String> userName = new MutableLiveData<>("");
    private final MutableLiveData<String> userEmail = new MutableLiveData<>("");
    private final MutableLiveData<String> registrationDate = new MutableLiveData<>("");
    private final MutableLiveData<Integer> avatarId = new MutableLiveData<>();
    private final MutableLiveData<String> bandwidthUsed = new MutableLiveData<>("0");
    private final MutableLiveData<ArrayList<GoogleBillingProduct>> products = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> expiryDate = new MutableLiveData<>("");
    private final MutableLiveData<String> purchaseDate = new MutableLiveData<>("");
    private final MutableLiveData<String> paymentMethod = new MutableLiveData<>("");
    private final MutableLiveData<String> activePlan = new MutableLiveData<>("");
    private final MutableLiveData<JSONArray> manualGateways = new MutableLiveData<>(new JSONArray());
    private final MutableLiveData<ArrayList<PaymentRequest>> paymentRequests = new MutableLiveData<>();
    /**
     * Packages the back end always leaves out of the tunnel; rebuilt on each dashboard answer and
     * handed out only as copies.
     */
    private final ArrayList<String> globalExcludedApps = new ArrayList<>();
    /**
     * The last dashboard's ad settings; starts empty, so before the first answer every ad flag
     * reads false and every ad id reads empty.
     */
    private JSONObject admob = new JSONObject();
    /**
     * The limit, daily quota and reward fields below change only when a dashboard answer carries a
     * bandwidth object; without one they keep their previous values.
     */
    private boolean limitEnabled;
    private double dailyLimitMb;
    private int rewardMb;
    private boolean rewardEnabled;
    private double remainingBandwidth;
    private boolean bandwidthExceeded;
    /**
     * Lets one connection show the limit dialog only once; prepareConnection and addBandwidth
     * clear it.
     */
    private boolean limitDialogShown;
    /**
     * Written by the connection code through the setters below; nothing in this class reads them
     * back.
     */
    private double uploadSpeed, downloadSpeed, uploadedTraffic, downloadedTraffic;

    public GlobalViewModel(@NonNull Application application) {
        super(application);
        storage = new Storage(application);
        // ANDROID_ID is read once here; it goes into every request token and into sCall's
        // device-id header.
        deviceId.setValue(Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID));
        autoConnect.setValue(storage.getBoolean("auto_connect", false));
        excludeAppsEnabled.setValue(storage.getBoolean("exclude_apps_enabled", false));
        smartConnect.setValue(storage.getBoolean("smart_connect", false));
        systemTheme.setValue(storage.getBoolean("system_theme", false));
        // Dark mode defaults to on when nothing is stored, while the other switches default to
        // off.
        darkMode.setValue(storage.getBoolean("dark_mode", true));
        avatarId.setValue(storage.getInt("avatar_id", 1));
        // Loads the saved payment requests at start, so the list is filled before any screen
        // observes it.
        paymentRequests.setValue(readPaymentRequests());
        // The token arrives asynchronously; until the task succeeds, fcmToken stays empty, and a
        // failed task leaves it empty.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) fcmToken.setValue(task.getResult());
        });
    }

    // ---- the dashboard answer ----

    /** Asks the back end for the dashboard (off the main thread) and fills the view model from it. */
    public void loadDashboard() {
        DashboardApiHelper helper = new DashboardApiHelper(getApplication());
        // The helper gets this view model as well as the callback; the fromCache flag is ignored,
        // so cached and fresh answers are applied the same way.
        new Thread(() -> helper.loadDashboard(this, new DashboardApiHelper.DashboardCallback() {
            @Override
            public void onLoaded(String jsonResponse, boolean fromCache) {
                applyDashboard(jsonResponse);
            }

            @Override
            public void onError(String error) {
                // On failure only the waiting flag is cleared; every other field keeps its last
                // value.
                isWaiting.setValue(false);
            }
        })).start();
    }

    public final void applyDashboard(String json) {
        try {
            // A missing or non-object "data" throws here, and the catch below then leaves the
            // whole view model unchanged.
            JSONObject data = new JSONObject(json).getJSONObject("data");
            // The plans first, so that the user's plan finds its name among them.
            ArrayList<GoogleBillingProduct> plans = new ArrayList<>();
            JSONArray productList = data.optJSONArray("products");
            for (int i = 0; productList != null && i < productList.length(); i++) {
                plans.add(new GoogleBillingProduct(productList.getJSONObject(i)));
            }
            products.setValue(plans);
            // Stores null when the answer has no manual_gateways array, not the empty array the
            // field started with.
            manualGateways.setValue(data.optJSONArray("manual_gateways"));
            JSONObject user = data.optJSONObject("user");
            // The user is applied before the admob block because bannerEnabled below reads the
            // premium flag that applyUser sets.
            if (user != null) applyUser(user);
            JSONObject location = data.optJSONObject("location");
            if (location != null) {
                ipAddress.setValue(location.optString("ip", "Not Available"));
                country.setValue(location.optString("country", "Unknown"));
                countryCode.setValue(location.optString("country_code", "Unknown"));
                city.setValue(location.optString("city", "Unknown"));
            }
            JSONObject bandwidth = data.optJSONObject("bandwidth");
            if (bandwidth != null) {
                limitEnabled = bandwidth.optBoolean("limit_enabled");
                dailyLimitMb = bandwidth.optDouble("daily_limit_mb", 0);
                rewardEnabled = bandwidth.optBoolean("reward_enabled");
                rewardMb = bandwidth.optInt("reward_mb");
            }
            // A missing admob object resets the settings to empty, which turns every ad off.
            admob = data.optJSONObject("admob") != null ? data.getJSONObject("admob") : new JSONObject();
            // The banner is shown only when the back end enables it and the user is not premium.
            bannerEnabled.setValue(admob.optBoolean("isBannerOn") && !Boolean.TRUE.equals(isPremium.getValue()));
            // Cleared before refilling, so entries from an earlier answer never linger.
            globalExcludedApps.clear();
            JSONArray excluded = data.optJSONArray("excluded_apps");
            for (int i = 0; excluded != null && i < excluded.length(); i++) globalExcludedApps.add(excluded.getString(i));
            ArrayList<Server> list = new ArrayList<>();
            // V2Ray servers go in first and OpenVPN servers after them, so the list keeps that
            // order.
            addServers(list, data.optJSONArray("v2ray"), ServerType.V2RAY);
            addServers(list, data.optJSONArray("openvpn"), ServerType.OPEN_VPN);
            servers.setValue(list);
            // Runs last because the remaining bandwidth depends on dailyLimitMb, which was just
            // set above.
            refreshBandwidth();
        } catch (Exception e) {
        }
    }

    /** The user's name, email and premium state, as the dashboard and the subscription check answer them. */
    public final void applyUser(JSONObject user) {
        userName.setValue(user.optString("name"));
        userEmail.setValue(user.optString("email"));
        registrationDate.setValue(user.optString("created_at"));
        // A missing is_premium counts as false, which shows ads again and clears the premium
        // state.
        boolean premium = user.optBoolean("is_premium");
        isPremium.setValue(premium);
        // adsRemoved always equals the premium flag, and adsVisible is always its opposite.
        adsRemoved.setValue(premium);
        adsVisible.setValue(!premium);
        activePlan.setValue(user.optString("plan"));
        purchaseDate.setValue(user.optString("premium_buy_time"));
        expiryDate.setValue(user.optString("premium_end_time"));
        paymentMethod.setValue(user.optString("payment_method"));
    }

    /**
     * Null arrays and entries that are not objects are skipped, so a missing server type simply
     * adds nothing.
     */
    private static void addServers(ArrayList<Server> list, JSONArray array, ServerType type) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) list.add(new Server(o, type));
        }
    }

    /** The JWT payload that the back end checks: device id, time and where the device is. */
    public String getBasicKey() {
        // The device id and location values are read as they stand, so a key built before the
        // first dashboard answer carries "Unknown" and "Not Available".
        try {
            JSONObject key = new JSONObject();
            key.put("deviceid", deviceId.getValue());
            key.put("timestamp", System.currentTimeMillis());
            key.put("country", countryCode.getValue());
            key.put("city", city.getValue());
            key.put("ip", ipAddress.getValue());
            return key.toString();
        } catch (Exception e) {
            // An empty JSON object is returned if building the key fails, so callers always get
            // parseable JSON.
            return "{}";
        }
    }

    public String getInstallationSource() {
        String installer = getApplication().getPackageManager().getInstallerPackageName(getApplication().getPackageName());
        // com.android.vending is the Play Store's installer package; every other installer, or
        // none at all, reports "other".
        return "com.android.vending".equals(installer) ? "play_store" : "other";
    }

    public String getAppVersionCode() {
        return "26.1";
    }

    // ---- servers and the connection ----

    public MutableLiveData<ArrayList<Server>> getServers() { return servers; }
    /**
     * getServers, getServerList and getServersLiveData all return the same LiveData.
     */
    public MutableLiveData<ArrayList<Server>> getServerList() { return servers; }
    public MutableLiveData<Server> getSelectedServer() { return selectedServer; }
    public MutableLiveData<Server> getConnectedServer() { return connectedServer; }
    public void setSelectedServer(Server server) { selectedServer.setValue(server); }
    public void selectServer(Server server) { selectedServer.setValue(server); }
    public void setConnectedServer(Server server) { connectedServer.setValue(server); }

    /** After a reload, the selection points at the same server (by id) of the new list. */
    public void refreshSelectedServer() {
        // Needed because a reload builds new Server objects, and the old selection would otherwise
        // still point at an object from the previous list.
        Server selected = selectedServer.getValue();
        ArrayList<Server> list = servers.getValue();
        // With no selection or no list there is nothing to match against.
        if (selected == null || list == null) return;
        for (Server s : list) {
            // Matches by id: if the new list has no server with the selected id, the old object
            // stays selected.
            if (s.getId() != null && s.getId().equals(selected.getId())) {
                selectedServer.setValue(s);
                return;
            }
        }
    }

    public MutableLiveData<Boolean> getIsConnected() { return isConnected; }
    public MutableLiveData<Boolean> getIsConnecting() { return isConnecting; }
    public MutableLiveData<Boolean> getIsWaiting() { return isWaiting; }
    public void setConnected(boolean connected) { isConnected.setValue(connected); }
    public void setConnecting(boolean connecting) { isConnecting.setValue(connecting); }
    public MutableLiveData<String> getDuration() { return duration; }
    public void setDuration(String value) { duration.setValue(value); }
    /**
     * These four setters only store the value; no LiveData is updated, so observers are not
     * notified.
     */
    public void setUploadSpeed(double value) { uploadSpeed = value; }
    public void setDownloadSpeed(double value) { downloadSpeed = value; }
    public void setUploadedTraffic(double value) { uploadedTraffic = value; }
    public void setDownloadedTraffic(double value) { downloadedTraffic = value; }
    public MutableLiveData<Boolean> getAutoConnect() { return autoConnect; }
    public MutableLiveData<Boolean> getExcludeAppsEnabled() { return excludeAppsEnabled; }
    public MutableLiveData<String> getDnsServer() { return dnsServer; }
    /**
     * Read back from storage on every call, so each call returns a new list that reflects the
     * latest save.
     */
    public ArrayList<String> getExcludedApps() { return storage.getStringList("excluded_apps"); }
    /**
     * Returns a copy, so callers cannot change the list applyDashboard builds.
     */
    public ArrayList<String> getGlobalExcludedApps() { return new ArrayList<>(globalExcludedApps); }

    // ---- the settings screen and split tunneling (the apps left out of the tunnel) ----

    public ArrayList<String> getExcludedPackages() { return getExcludedApps(); }
    public ArrayList<String> getAlwaysExcludedPackages() { return getGlobalExcludedApps(); }

    /**
     * Reads, changes and writes back the whole stored list.
     */
    public void addExcludedPackage(String pkg) {
        ArrayList<String> list = getExcludedApps();
        // Duplicates are never stored: a package already in the list causes no write.
        if (!list.contains(pkg) && list.add(pkg)) storage.putStringList("excluded_apps", list);
    }

    public void removeExcludedPackage(String pkg) {
        ArrayList<String> list = getExcludedApps();
        // Writes only when the package was present, so removing an absent package leaves storage
        // untouched.
        if (list.remove(pkg)) storage.putStringList("excluded_apps", list);
    }

    public MutableLiveData<Boolean> getSmartConnect() { return smartConnect; }
    public MutableLiveData<Boolean> getSystemTheme() { return systemTheme; }
    public MutableLiveData<Boolean> getDarkMode() { return darkMode; }
    /**
     * Each of these setters saves the value before updating the LiveData; the two theme setters
     * also apply the result at once.
     */
    public void setSmartConnect(boolean on) { storage.putBoolean2("smart_connect", on); smartConnect.setValue(on); }
    public void setAutoConnect(boolean on) { storage.putBoolean2("auto_connect", on); autoConnect.setValue(on); }
    public void setSystemTheme(boolean on) { storage.putBoolean2("system_theme", on); systemTheme.setValue(on); applyTheme(); }
    public void setDarkMode(boolean on) { storage.putBoolean2("dark_mode", on); darkMode.setValue(on); applyTheme(); }

    /** The system's theme when "system theme" is on, else dark or light as "dark mode" says. */
    public void applyTheme() {
        // systemTheme takes precedence: when it is on, darkMode is ignored. For example,
        // systemTheme false and darkMode true gives MODE_NIGHT_YES.
        int mode = Boolean.TRUE.equals(systemTheme.getValue()) ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                : Boolean.TRUE.equals(darkMode.getValue()) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // The global mode is set only when it differs from the current one.
        if (AppCompatDelegate.getDefaultNightMode() != mode) AppCompatDelegate.setDefaultNightMode(mode);
    }

    public void markPermissionSetupCompleted() { storage.putBoolean2("permission_setup_completed", true); }

    public void prepareConnection() {
        // Lets the limit dialog appear again on the next connection.
        limitDialogShown = false;
    }

    public void onDisconnected() {
        // Only the connected server is cleared; isConnected and isConnecting are left for the
        // connection code to set.
        connectedServer.setValue(null);
    }

    // ---- the free daily bandwidth (V2Ray, free users) ----

    private void startOfDay() {
        // The day is compared as an ISO date string, for example 2024-05-01, in the device's time
        // zone.
        String today = LocalDate.now().toString();
        // When the stored day differs from today, both the used total and the earned reward are
        // reset to zero, so the first call each day starts a fresh quota.
        if (!today.equals(storage.getString("bandwidth_day", ""))) {
            storage.putString2("bandwidth_day", today);
            storage.putFloat2("bandwidth_used_mb", 0f);
            storage.putInt2("bandwidth_reward_mb", 0);
        }
    }

    /**
     * Always checks for a new day first, so stale counters from the previous day never count
     * against today.
     */
    public void refreshBandwidth() {
        startOfDay();
        // Clamped at zero. For example, a 500 MB limit plus 100 MB of rewards with 650 MB used
        // gives max(0, 600 - 650) = 0.
        remainingBandwidth = Math.max(0.0, getTotalBandwidth() - getBandwidthUsedMb());
        // The quota counts as exceeded only while the back end enables the limit; with the limit
        // off, bandwidthExceeded stays false even when the remaining amount is zero.
        bandwidthExceeded = limitEnabled && remainingBandwidth <= 0.0;
        // Locale.US keeps the decimal point fixed, so 650 MB shows as "650.00" on every device.
        bandwidthUsed.setValue(String.format(Locale.US, "%.2f", getBandwidthUsedMb()));
    }

    /**
     * Adds mb to today's stored total and then recomputes the remaining amount and the exceeded
     * flag.
     */
    public void addUsedBandwidth(double mb) {
        startOfDay();
        // The total is stored as a float, so 12.5 MB used plus 3.25 MB gives 15.75 MB, saved with
        // float precision.
        storage.putFloat2("bandwidth_used_mb", (float) (getBandwidthUsedMb() + mb));
        refreshBandwidth();
    }

    /** A rewarded ad's bandwidth, added to today's quota. */
    public void addBandwidth(int mb) {
        startOfDay();
        // Rewards accumulate over the day: two 100 MB rewards raise today's quota by 200 MB until
        // startOfDay resets them.
        storage.putInt2("bandwidth_reward_mb", storage.getInt("bandwidth_reward_mb", 0) + mb);
        // Cleared so the limit dialog can appear again once the reward runs out.
        limitDialogShown = false;
        refreshBandwidth();
    }

    public boolean isBandwidthLimitEnabled() { return limitEnabled; }
    public boolean isBandwidthTrackingEnabled() { return limitEnabled; }
    public double getRemainingBandwidth() { return remainingBandwidth; }
    public void setRemainingBandwidth(double mb) { remainingBandwidth = mb; }
    /**
     * Read from storage on each call, so it reflects addUsedBandwidth at once, but not a day
     * change until startOfDay runs.
     */
    public double getBandwidthUsedMb() { return storage.getFloat("bandwidth_used_mb", 0f); }
    public MutableLiveData<String> getBandwidthUsed() { return bandwidthUsed; }
    /**
     * Today's quota is the back end's daily limit plus the rewards earned today.
     */
    public double getTotalBandwidth() { return dailyLimitMb + storage.getInt("bandwidth_reward_mb", 0); }
    public int getRewardBandwidth() { return rewardMb; }
    public int getRewardBandwidthMb() { return rewardMb; }
    /**
     * A reward is offered only when the back end enables it and gives a positive amount.
     */
    public boolean isRewardAvailable() { return rewardEnabled && rewardMb > 0; }
    public boolean isRewardEnabled() { return isRewardAvailable(); }
    public boolean isBandwidthExceeded() { return bandwidthExceeded; }
    /**
     * Set directly, the remaining amount and the exceeded flag hold only until the next
     * refreshBandwidth recomputes them.
     */
    public void setBandwidthExceeded(boolean exceeded) { bandwidthExceeded = exceeded; }
    public boolean isLimitDialogShown() { return limitDialogShown; }
    public void setLimitDialogShown(boolean shown) { limitDialogShown = shown; }

    // ---- the user ----

    public MutableLiveData<String> getDeviceId() { return deviceId; }
    /**
     * All four premium getters return the same LiveData that applyUser sets.
     */
    public MutableLiveData<Boolean> getIsPremium() { return isPremium; }
    public MutableLiveData<Boolean> getPremiumStatus() { return isPremium; }
    public MutableLiveData<Boolean> getPremiumState() { return isPremium; }
    public MutableLiveData<Boolean> getIsPremiumUser() { return isPremium; }
    public MutableLiveData<Boolean> getAdsRemoved() { return adsRemoved; }
    public MutableLiveData<Boolean> getAdsVisible() { return adsVisible; }
    public MutableLiveData<Boolean> getBannerEnabled() { return bannerEnabled; }
    public MutableLiveData<String> getUserName() { return userName; }
    public MutableLiveData<String> getUserEmail() { return userEmail; }
    public void setUserName(String name) { userName.setValue(name); }
    public void setUserEmail(String email) { userEmail.setValue(email); }
    public MutableLiveData<String> getRegistrationDate() { return registrationDate; }
    public void setRegistrationDate(String date) { registrationDate.setValue(date); }
    public MutableLiveData<Integer> getAvatarId() { return avatarId; }

    /**
     * Saved first, so the chosen avatar is restored by the constructor on the next start.
     */
    public void setAvatarId(int id) {
        storage.putInt2("avatar_id", id);
        avatarId.setValue(id);
    }

    public MutableLiveData<String> getCountry() { return country; }
    public MutableLiveData<String> getCity() { return city; }
    public MutableLiveData<String> getCityName() { return city; }
    public MutableLiveData<String> getCountryCode() { return countryCode; }
    public MutableLiveData<String> getIpAddress() { return ipAddress; }
    public MutableLiveData<String> getLocationIP() { return ipAddress; }
    public MutableLiveData<String> getFcmToken() { return fcmToken; }
    public MutableLiveData<ArrayList<GoogleBillingProduct>> getProducts() { return products; }
    public MutableLiveData<String> getExpiryDate() { return expiryDate; }
    public MutableLiveData<String> getPurchaseDate() { return purchaseDate; }
    public MutableLiveData<String> getPaymentMethod() { return paymentMethod; }
    public MutableLiveData<String> getActivePlan() { return activePlan; }

    // ---- ads ----

    public String getBannerAdId() { return admob.optString("bannerId"); }
    /**
     * Both values come from the last dashboard's admob object, so they are empty or false until an
     * answer with ad settings arrives.
     */
    public String getRewardedAdId() { return admob.optString("rewardedId"); }
    public boolean isRewardedOn() { return admob.optBoolean("isRewardedOn"); }

    /**
     * An alias that behaves exactly like showInterstitialAd.
     */
    public void showAd(Activity activity, adViewListener listener) {
        showInterstitialAd(activity, listener);
    }

    /** Free users see an interstitial when the back end turns them on; others go on at once. */
    public void showInterstitialAd(Activity activity, adViewListener listener) {
        // Premium users and a back end that turns interstitials off both skip the ad, so the
        // listener hears "skipped" at once, before this method returns.
        if (Boolean.TRUE.equals(isPremium.getValue()) || !admob.optBoolean("isInterstitialOn")) {
            listener.onAdClosed("skipped");
            return;
        }
        // A fresh ad is loaded on each call, and nothing is cached between calls.
        InterstitialAd.load(activity, admob.optString("interstitialId"), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The callback is attached before show, so dismissal and show failures
                        // reach the listener.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The listener hears "closed" only after the user dismisses the
                                // ad, so the caller's next step waits until then.
                                listener.onAdClosed("closed");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                listener.onAdFailed(adError.getMessage());
                            }
                        });
                        // Shown on the activity that asked for it, as soon as it loads.
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A load failure reports through the same onAdFailed(String) as a show
                        // failure, so the listener cannot tell the two apart.
                        listener.onAdFailed(error.getMessage());
                    }
                });
    }

    // ---- requests to the back end ----

    public MutableLiveData<ArrayList<Feedback>> getFeedbackList() { return feedbackList; }

    /** Loads the device's past feedback from the back end into getFeedbackList(). */
    public void fetchFeedbackHistory(FeedbackCallback callback) {
        // A null body makes this a GET, and the list is replaced only when the call succeeds.
        sCall("/feedback/history", null, callback, answer -> {
            ArrayList<Feedback> list = new ArrayList<>();
            // A missing data array throws inside the reader, which sends the caller to onError and
            // leaves the list unchanged.
            JSONArray items = answer.getJSONArray("data");
            for (int i = 0; i < items.length(); i++) {
                JSONObject o = items.getJSONObject(i);
                // A missing rating reads as 0 and missing strings read as empty.
                Feedback feedback = new Feedback(o.optString("type"), o.optString("message"), o.optString("email"), o.optInt("rating"));
                feedback.id = o.optString("_id");
                feedback.status = o.optString("status");
                list.add(feedback);
            }
            // postValue is used because this reader runs on sCall's worker thread, where setValue
            // is not allowed.
            feedbackList.postValue(list);
            return answer.optString("message");
        });
    }

    /** Asks the support chat a question; onSuccess gets its answer. */
    public void askChat(String question, FeedbackCallback callback) {
        // The body is always non-null, so sCall sends this as a POST.
        JSONObject body = new JSONObject();
        try {
            body.put("message", question);
        } catch (Exception ignored) {
        }
        // An answer without data.answer throws in the reader and reaches the caller as onError.
        sCall("/ai/chat", body, callback, answer -> answer.getJSONObject("data").getString("answer"));
    }

    /**
     * Turns a successful answer into the message for onSuccess; any exception it throws becomes
     * onError.
     */
    private interface AnswerReader {
        String read(JSONObject answer) throws Exception;
    }

    /** One S API call off the main thread (a GET without a body), with the device's JWT. */
    private void sCall(String path, JSONObject body, FeedbackCallback callback, AnswerReader reader) {
        // Each call starts its own thread, and the callback runs on that thread.
        new Thread(() -> {
            try {
                // A new token is built from the current getBasicKey on each request, so the token
                // carries a fresh timestamp every time.
                Request.Builder request = new Request.Builder().url(new Bridge().getAPIBaseURL() + path)
                        .header("Authorization", "Bearer " + new JWTUtil().createToken(getBasicKey(), 300))
                        .header("device-id", String.valueOf(deviceId.getValue()));
                // A non-null body switches the request to a JSON POST.
                if (body != null) request.post(RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8")));
                // try-with-resources closes the response even when the reader or the callback
                // throws.
                try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                    // A body that is not JSON throws here and goes to onError with the parser's
                    // message.
                    JSONObject answer = new JSONObject(response.body() != null ? response.body().string() : "{}");
                    // Success needs both an HTTP 2xx status and "success": true in the body;
                    // otherwise the body's message is used, or the status code, such as "Request
                    // failed: 500", when the body has none.
                    if (response.isSuccessful() && answer.optBoolean("success")) callback.onSuccess(reader.read(answer));
                    else callback.onError(answer.optString("message", "Request failed: " + response.code()));
                }
            } catch (Exception e) {
                // Network, token and parsing failures all end here; the message may be null.
                callback.onError(e.getMessage());
            }
        }).start();
    }

    /** Sends a feedback (type 1 asks for a new server location) to the back end. */
    public void submitFeedback(int type, String message, String name, String email, FeedbackCallback callback) {
        JSONObject body = new JSONObject();
        try {
            // The chained puts fill type, message, name and email into a single JSON body.
            body.put("type", type).put("message", message).put("name", name).put("email", email);
        } catch (Exception ignored) {
        }
        // A successful submit passes the back end's message, which may be empty, to onSuccess.
        sCall("/feedback/submit", body, callback, answer -> answer.optString("message"));
    }

    // ---- the server picker screens.LocationActivity ----

    public MutableLiveData<ArrayList<Server>> getServersLiveData() { return servers; }
    public MutableLiveData<Server> getSelectedServerLiveData() { return selectedServer; }

    // ---- the order and payment path ----

    public MutableLiveData<JSONArray> getManualGateways() { return manualGateways; }
    /**
     * The same payload that getBasicKey builds for the request tokens.
     */
    public String getJwtPayload() { return getBasicKey(); }
    /**
     * Returns a new client on each call.
     */
    public OkHttpClient getHttpClient() { return new OkHttpClient(); }
    /** The place values the JWT payload carries, which a payment request needs. */
    public MutableLiveData<String> getPhone() { return countryCode; }
    /**
     * Each of these three getters returns a location field that applyDashboard sets.
     */
    public MutableLiveData<String> getOrder() { return city; }
    public MutableLiveData<String> getLocales() { return ipAddress; }

    /** The manual payment requests sent from this device, kept across screens and starts. */
    public MutableLiveData<ArrayList<PaymentRequest>> getPaymentRequests() { return paymentRequests; }

    /**
     * Reads the list from storage rather than from the LiveData, appends the request, then writes
     * the whole list back as a JSON array.
     */
    public void addPaymentRequest(PaymentRequest request) {
        ArrayList<PaymentRequest> list = readPaymentRequests();
        list.add(request);
        JSONArray array = new JSONArray();
        try {
            for (PaymentRequest r : list) {
                array.put(new JSONObject().put("id", r.getAmount()).put("method_name", r.getCurrency())
                        .put("method_credential", r.getDescription()).put("transaction_id", r.getEmail())
                        .put("amount", r.getToken()).put("days", r.getMonths()).put("status", r.getPaymentMethod())
                        .put("note", r.getReturnUrl()).put("created_at", r.getCancelUrl()));
            }
        } catch (Exception e) {
        }
        storage.putString2("payment_requests", array.toString());
        // setValue requires the main thread, so callers must add requests from there.
        paymentRequests.setValue(list);
    }

    private ArrayList<PaymentRequest> readPaymentRequests() {
        ArrayList<PaymentRequest> list = new ArrayList<>();
        try {
            // Defaults to an empty array, so a first start yields an empty list.
            JSONArray array = new JSONArray(storage.getString("payment_requests", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new PaymentRequest(o.optString("id"), o.optString("method_name"), o.optString("method_credential"),
                        o.optString("transaction_id"), null, o.optString("amount", null), o.optInt("days"),
                        o.optString("status"), o.optString("note", null), o.optString("created_at"), ""));
            }
        } catch (Exception e) {
        }
        // When parsing fails partway, the entries read before the failure are still returned.
        return list;
    }

    /** Has the back end check a Play purchase; the user it answers (premium or not) is applied. */
    public void verifySubscription(String productId, String purchaseToken, FeedbackCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("product_id", productId).put("purchase_token", purchaseToken);
        } catch (Exception ignored) {
        }
        // The data object is the user, in the same shape that the dashboard's user object has.
        sCall("/billing/verify-subscription", body, callback, answer -> {
            JSONObject user = answer.getJSONObject("data");
            // applyUser calls setValue, which must run on the main thread, so it is posted there
            // from this worker thread.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> applyUser(user));
            // A purchase the back end has not confirmed still counts as a successful call, and
            // only the message tells the two outcomes apart.
            return user.optBoolean("is_premium") ? "Premium activated" : "The purchase is not verified yet";
        });
    }
}
