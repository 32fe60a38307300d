package com.evlavia.internetaccess.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evlavia.internetaccess.cache.DashboardCache;
import com.evlavia.internetaccess.utils.Bridge;
import com.evlavia.internetaccess.utils.JWTUtil;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.net.URLEncoder;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Wraps the dashboard, profile and subscription calls. All of them go through one shared client,
 * whose DecryptionInterceptor rewrites successful API bodies before any code here reads them.
 */
public class DashboardApiHelper {
    private final Context context;

    public final DashboardCache cache;
    public final OkHttpClient httpClient;

    public DashboardApiHelper(Context context) {
        this.context = context;
        this.cache = new DashboardCache(context);
        // Plain redirects are off, so a 3xx reaches callers as a non-successful response.
        // followSslRedirects only matters when redirects are followed.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followSslRedirects(true)
                .followRedirects(false)
                .addInterceptor(new DecryptionInterceptor())
                .build();
    }

    /**
     * Callback interface for profile update response
     */
    public interface ProfileCallback {
        void onSuccess(String responseJson);
        void onError(String error);
    }

    /**
     * Update user profile via API
     * @param viewModel GlobalViewModel containing user credentials
     * @param name User's name
     * @param email User's email
     * @param callback Callback to handle response
     */
    public void updateProfileAsync(GlobalViewModel viewModel, String name, String email, ProfileCallback callback) {
        // Starts a new thread for every call. The callback is always run on the main thread.
        new Thread(() -> updateProfile(viewModel, name, email, callback)).start();
    }

    /**
     * Blocking method to update profile
     */
    public final void updateProfile(GlobalViewModel viewModel, String name, String email, ProfileCallback callback) {
        // Any exception is reported through onError with its message, which may be null. This
        // includes a NullPointerException when no device id is set yet.
        try {
            Bridge mBridge = new Bridge();

            final String basicKey = viewModel.getBasicKey();
            final String deviceId = viewModel.getDeviceId().getValue();
            final String apiUrl = mBridge.getAPIBaseURL() + "/profile/update";

            JWTUtil jwtUtil = new JWTUtil();
            // A new token is created for every request, so no token is reused between calls.
            String token = jwtUtil.createToken(basicKey, 300);

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("name", name);
            jsonBody.put("email", email);

            RequestBody body = RequestBody.create(
                    jsonBody.toString(),
                    MediaType.parse("application/json; charset=utf-8")
            );

            Request request = new Request.Builder()
                    .url(apiUrl)
                    .post(body)
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json")
                    .header("Authorization", "Bearer " + token)
                    .header("device-id", Objects.requireNonNull(deviceId))
                    .build();

            try (Response response = httpClient.newCall(request).execute()) {
                // Only a 2xx status with a body counts as success. For any other status, only the
                // status code reaches the caller, not the body.
                if (response.isSuccessful() && response.body() != null) {
                    String responseBody = response.body().string();
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(responseBody));
                } else {
                    String errorBody = response.body() != null ? response.body().string() : "";
                    new Handler(Looper.getMainLooper()).post(() ->
                            callback.onError("Profile update failed: " + response.code()));
                }
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(e.getMessage()));
        }
    }

    /**
     * Callback interface for subscription verification response
     */
    public interface SubscriptionCallback {
        void onSuccess(String responseJson);
        void onError(String error);
    }

    /**
     * Verify subscription status via API
     * @param viewModel GlobalViewModel containing user credentials
     * @param callback Callback to handle response
     */
    public void verifySubscriptionAsync(GlobalViewModel viewModel, SubscriptionCallback callback) {
        new Thread(() -> verifySubscription(viewModel, callback)).start();
    }

    /**
     * Blocking method to verify subscription
     */
    public final void verifySubscription(GlobalViewModel viewModel, SubscriptionCallback callback) {
        try {
            Bridge mBridge = new Bridge();

            final String basicKey = viewModel.getBasicKey();
            final String deviceId = viewModel.getDeviceId().getValue();
            final String apiUrl = mBridge.getAPIBaseURL() + "/billing/verify-subscription";

            JWTUtil jwtUtil = new JWTUtil();
            String token = jwtUtil.createToken(basicKey, 300);

            // Empty body for verification request
            RequestBody body = RequestBody.create(new byte[0]);

            // OkHttp's post() needs a non-null body, which is why a zero-length body is sent.
            Request request = new Request.Builder()
                    .url(apiUrl)
                    .post(body)
                    .header("Accept", "application/json")
                    .header("Authorization", "Bearer " + token)
                    .header("device-id", Objects.requireNonNull(deviceId))
                    .build();

            try (Response response = httpClient.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseBody = response.body().string();
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(responseBody));
                } else {
                    new Handler(Looper.getMainLooper()).post(() ->
                            callback.onError("Verification failed: " + response.code()));
                }
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(e.getMessage()));
        }
    }

    /**
     * Callback interface for dashboard API response
     */
    public interface DashboardCallback {
        void onLoaded(String jsonResponse, boolean fromCache);
        void onError(String error);
    }

    /**
     * Check if cached data is valid
     */
    public boolean hasCachedData() {
        return cache.isCacheValid();
    }

    /**
     * Core method: Load dashboard data with cache-first strategy
     * 
     * Flow:
     * 1. Start API call in background thread
     * 2. Wait for response with timeout (4 seconds max)
     * 3. If API response arrives within timeout:
     *    - Save to cache
     *    - Return API response
     * 4. If timeout or error:
     *    - Check cache
     *    - If cache exists: return cached data, continue waiting for API response in background
     *    - If no cache: wait up to 10 more seconds, then return the response or an error
     * 5. As soon as API response arrives in the background:
     *    - Save to cache
     */
    public void loadDashboard(GlobalViewModel viewModel, DashboardCallback callback) {
        // These four objects carry the fetch result across threads. The fetch thread sets exactly
        // one of apiResponse or apiException, then sets apiCompleted and opens the latch once in
        // its finally block. The calling thread is blocked for up to 4 s, or 14 s when there is no
        // cache, so do not call this on the main thread.
        final AtomicReference<String> apiResponse = new AtomicReference<>(null);
        final AtomicReference<Exception> apiException = new AtomicReference<>(null);
        final AtomicBoolean apiCompleted = new AtomicBoolean(false);
        final CountDownLatch apiLatch = new CountDownLatch(1);
        
        // Start API call in background
        Thread apiThread = new Thread(() ->
                fetchDashboardInBackground(viewModel, apiResponse, apiException, apiCompleted, apiLatch));
        apiThread.start();
        
        boolean apiResponseReceived = false;

        try {
            // Wait for API response with short timeout (4 seconds)
            apiResponseReceived = apiLatch.await(4, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. apiResponseReceived stays false, so an interrupted wait
            // takes the timeout branch below.
            Thread.currentThread().interrupt();
        }

        // Fresh data wins over the cache and is saved before the UI receives it.
        if (apiResponseReceived && apiResponse.get() != null) {
            // API responded successfully within timeout
            String responseData = apiResponse.get();
            cache.saveData(responseData);
            // Return immediately to UI
            new Handler(Looper.getMainLooper()).post(() -> 
                callback.onLoaded(responseData, false));
        } else if (apiResponseReceived && apiException.get() != null) {
            // API failed - check cache fallback
            Exception error = apiException.get();
            error.getMessage();
            // An error within 4 s falls straight back to the cache without waiting any longer.
            loadFromCacheOrFail(callback);
        } else {
            // API timeout (4 seconds) - check cache first
            String cachedData = cache.getCachedData();
            
            // This branch tests getCachedData() for null, not hasCachedData().
            if (cachedData != null) {
                // Cache available - return it immediately
                long cacheAge = cache.getCacheAgeSeconds();
                // The UI gets the cached copy now. A late live response only refreshes the cache
                // and is never delivered to this callback.
                new Handler(Looper.getMainLooper()).post(() -> 
                    callback.onLoaded(cachedData, true));
                
                // Save to cache when API response comes
                saveCacheWhenDone(apiThread, apiResponse, apiCompleted, cache);
            } else {
                // No cache - wait up to 10 seconds for API response
                try {
                    // The total wait is up to 4 + 10 = 14 s. If the fetch finished between the two
                    // waits, the latch is already open and this returns true at once.
                    boolean fullTimeoutReached = apiLatch.await(10, TimeUnit.SECONDS);
                    if (fullTimeoutReached) {
                        if (apiResponse.get() != null) {
                            cache.saveData(apiResponse.get());
                            new Handler(Looper.getMainLooper()).post(() -> 
                                callback.onLoaded(apiResponse.get(), false));
                        } else {
                            new Handler(Looper.getMainLooper()).post(() -> 
                                callback.onError("API request failed: " + 
                                    (apiException.get() != null ? apiException.get().getMessage() : "Unknown error")));
                        }
                    } else {
                        // The fetch thread keeps running after this error, and its result is not
                        // cached on this path.
                        new Handler(Looper.getMainLooper()).post(() -> 
                            callback.onError("API request timeout exceeded"));
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    new Handler(Looper.getMainLooper()).post(() -> 
                        callback.onError("Request interrupted"));
                }
            }
        }
    }
    
    /**
     * Background method: Fetch dashboard from API and return the response body
     */
    public final String fetchDashboard(GlobalViewModel viewModel) throws Exception {
        // A null in any required view-model value throws NullPointerException before any request
        // is sent. City and country are URL-encoded for use as header values. For example, "São
        // Paulo" becomes "S%C3%A3o+Paulo".
        Bridge mBridge = new Bridge();

        final String basicKey = viewModel.getBasicKey();
        final String deviceId = Objects.requireNonNull(viewModel.getDeviceId().getValue());
        final String cityName = Objects.requireNonNull(viewModel.getCityName().getValue());
        final String countryCode = Objects.requireNonNull(viewModel.getCountryCode().getValue());
        final String locationIP = Objects.requireNonNull(viewModel.getLocationIP().getValue());
        final String fcmToken = Objects.requireNonNull(viewModel.getFcmToken().getValue());
        final String apiUrl = mBridge.getAPIBaseURL() + "/home/dashboard";

        JWTUtil jwtUtil = new JWTUtil();
        String token = jwtUtil.createToken(basicKey, 300);

        String encodedCity = "";
        String trimmedCity = cityName.trim();
        // Blank values, and "Unknown" or "virtual" in any case, count as absent, and the city
        // header is then left out entirely.
        if (!trimmedCity.isEmpty() && 
            !"Unknown".equalsIgnoreCase(trimmedCity) && 
            !"virtual".equalsIgnoreCase(trimmedCity)) {
            encodedCity = urlEncodeSafe(trimmedCity);
        }

        String encodedCountry = "";
        String trimmedCountry = countryCode.trim();
        if (!trimmedCountry.isEmpty() && 
            !"Unknown".equalsIgnoreCase(trimmedCountry) && 
            !"virtual".equalsIgnoreCase(trimmedCountry)) {
            encodedCountry = urlEncodeSafe(trimmedCountry);
        }

        String validIP = "";
        String trimmedIP = locationIP.trim();
        // The IP is sent as-is, without encoding. "Not Available" is treated as its absent value.
        if (!trimmedIP.isEmpty() && 
            !"Not Available".equalsIgnoreCase(trimmedIP) && 
            !"virtual".equalsIgnoreCase(trimmedIP)) {
            validIP = trimmedIP;
        }

        // getString(labelRes) needs the app label to be a string resource. A label given as
        // literal text has labelRes 0, and that lookup throws.
        Request.Builder requestBuilder = new Request.Builder()
                .url(apiUrl)
                .header("Accept", "application/json")
                .header("Authorization", "Bearer " + token)
                .header("device-id", deviceId)
                .header("installation-source", viewModel.getInstallationSource())
                .header("app-name", context.getString(context.getApplicationInfo().labelRes))
                .header("package-name", context.getPackageName())
                .header("app-version-code", viewModel.getAppVersionCode())
                .header("is-rooted", String.valueOf(mBridge.isDeviceRooted()))
                .header("fcm", fcmToken);

        if (!encodedCity.isEmpty()) {
            requestBuilder.header("city", encodedCity);
        }

        if (!encodedCountry.isEmpty()) {
            requestBuilder.header("country", encodedCountry);
        }

        if (!validIP.isEmpty()) {
            requestBuilder.header("ip", validIP);
        }

        Request request = requestBuilder.build();

        // Only a 2xx status with a body is returned. Through loadDashboard, that body is then
        // passed to the cache.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new Exception("Dashboard request failed: " + response.code());
            } else if (response.body() != null) {
                return response.body().string();
            } else {
                throw new Exception("Response body is null");
            }
        }
    }
    
    /**
     * Background task:aggiorna la cache quando l'API risponde (anche dopo il timeout)
     * Monitora il thread API e aggiorna la cache quando finisce
     */
    public final void saveCacheWhenDone(Thread apiThread, AtomicReference<String> apiResponse, 
                                    AtomicBoolean apiCompleted, DashboardCache cache) {
        // Runs on its own thread so loadDashboard returns at once. If the fetch takes longer than
        // the 30 s join, this path does not cache the later result. The apiCompleted check covers
        // a join that timed out.
        new Thread(() -> {
            try {
                // Wait for API thread to complete (max 30 seconds more)
                apiThread.join(30000);
                
                // If API completed and has a response, save it to cache
                if (apiCompleted.get() && apiResponse.get() != null) {
                    cache.saveData(apiResponse.get());
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "DashboardCacheRefresh").start();
    }
    
    /**
     * Helper: Load from cache or return error
     */
    public final void loadFromCacheOrFail(DashboardCallback callback) {
        // Serves cached data whenever getCachedData() returns non-null, whatever its age.
        String cachedData = cache.getCachedData();
        if (cachedData != null) {
            long cacheAge = cache.getCacheAgeSeconds();
            new Handler(Looper.getMainLooper()).post(() -> 
                callback.onLoaded(cachedData, true));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> 
                callback.onError("API request failed and no cached data available"));
        }
    }
    
    /**
     * Background method: Fetch dashboard and store result in atomic reference
     * This method is called from background thread and sets the result for the main thread to pick up
     */
    public final void fetchDashboardInBackground(GlobalViewModel viewModel, 
                                            AtomicReference<String> apiResponse,
                                            AtomicReference<Exception> apiException,
                                            AtomicBoolean apiCompleted,
                                            CountDownLatch apiLatch) {
        try {
            String response = fetchDashboard(viewModel);
            // An empty string counts as a failure, so exactly one of the two references ends up
            // set.
            if (response != null && !response.isEmpty()) {
                apiResponse.set(response);
            } else {
                apiException.set(new Exception("Empty response from API"));
            }
        } catch (Exception e) {
            apiException.set(e);
            e.getMessage();
        } finally {
            // In finally so the latch always opens, even on unchecked errors. Without it, waiters
            // would sit out their full timeout. apiCompleted is set before countDown, so a thread
            // released by the latch sees it as true.
            apiCompleted.set(true);
            apiLatch.countDown();
        }
    }
    
    /**
     * Safe URL encoding for headers
     */
    public final String urlEncodeSafe(String input) {
        // Null and empty both return "", which callers treat as "leave the header out".
        if (input == null || input.isEmpty()) {
            return "";
        }
        try {
            // Every JVM must support UTF-8, so this call cannot fail for that reason. The fallback
            // strips non-ASCII characters and does not percent-encode the rest.
            return URLEncoder.encode(input, "UTF-8");
        } catch (Exception e) {
            return input.replaceAll("[^\\x00-\\x7F]", "");
        }
    }
}
