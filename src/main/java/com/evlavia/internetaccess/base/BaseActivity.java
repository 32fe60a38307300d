/*
 * Base class for the app's activities. On creation it applies the saved language, theme,
 * edge-to-edge drawing, window insets and toolbar, and it offers shared helpers for preferences,
 * intents, toasts and connectivity checks. Network calls go through GET and POST, which check
 * connectivity first. They then run a GetRequestTask or PostRequestTask on AsyncTask with one
 * lazily built OkHttp client and report back on the main thread through NetworkCallback.
 * getServerSideData signs device and location details into a bearer token and posts them to each
 * Bridge server in turn until one answers, then decrypts the reply and fills GlobalViewModel and
 * preferences. Subclasses should call setupBase after setting their layout, because the view
 * model, Gson and toolbar are only set there.
 */
package com.evlavia.internetaccess.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.evlavia.internetaccess.MainApplication;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.helpers.Bridge;
import com.evlavia.internetaccess.helpers.Constants;
import com.evlavia.internetaccess.helpers.LanguageHelper;
import com.evlavia.internetaccess.helpers.LottieProgressDialog;
import com.evlavia.internetaccess.helpers.Utils;
import com.evlavia.internetaccess.models.CustomAdsInstance;
import com.evlavia.internetaccess.models.GoogleBillingInstance;
import com.evlavia.internetaccess.models.LanguagesInstance;
import com.evlavia.internetaccess.models.ManualPaymentMethodsInstance;
import com.evlavia.internetaccess.models.ManualPurchaseHistoryInstance;
import com.evlavia.internetaccess.models.MoreAppsInstance;
import com.evlavia.internetaccess.models.NotificationInstance;
import com.evlavia.internetaccess.models.OpenVpnInstance;
import com.evlavia.internetaccess.models.V2rayInstance;
import com.evlavia.internetaccess.viewmodels.GlobalViewModel;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Installer package names that isFromPlayStore counts as a store install; a match on either
     * one returns true.
     */
    private static final String[] PLAY_STORE_PACKAGES = {"com.android.vending", "com.google.android.feedback"};
    /**
     * Starts as BaseActivity, not the subclass name, because it uses the base class literal;
     * setToolbarTitle replaces it with the first title that is set.
     */
    public String TAG = BaseActivity.class.getSimpleName();
    protected FrameLayout toolbar;
    protected ImageView toolbar_back;
    protected TextView toolbar_title;
    protected MainApplication app;
    /**
     * Null until setupBase runs. The network handlers check it before writing, so results fetched
     * earlier skip the view model but still reach preferences.
     */
    protected GlobalViewModel globalViewModel;
    /**
     * Also set only in setupBase. The settings step of the server fetch uses it without a null
     * check, so an exception there sends the fetch on to the next server.
     */
    protected Gson gson;
    /**
     * Built on the first request by initializeHttpClient and reused for every later GET and POST
     * from this activity, so the timeouts chosen at that moment stay fixed.
     */
    protected OkHttpClient httpClient;
    protected LottieProgressDialog progressDialog;
    /**
     * Each server-data attempt and each review submit reassigns these with fresh maps; a request
     * already started keeps the map it was given.
     */
    protected HashMap<String, String> formData;
    protected HashMap<String, String> headers;
    /**
     * Keeps showRatingDialogue from stacking dialogs; set when the dialog opens and cleared when
     * it is dismissed or cancelled.
     */
    protected boolean isRatingDialogueShowing = false;
    /**
     * Request code passed to requestPermissions, so a permission result can be told apart from the
     * VPN request code 2.
     */
    protected int REQUEST_NOTIFICATION_PERMISSION = 1;
    protected int REQUEST_VPN_PERMISSION = 2;
    /**
     * Endpoint that getIpInformation queries; its JSON reply carries the public IP, country and
     * city.
     */
    protected final String IP_API = "https://wtfismyip.com/json";
    /**
     * Supplies the server list, token signing, the decryption key and IV, and the root and
     * security checks used by the server-data and review calls.
     */
    protected final Bridge bridge = new Bridge();

    /**
     * Picks timeouts from isSlowConnection at the moment the client is built. Slow links get 60 s
     * connect, 90 s read, 60 s write and 180 s for the whole call; other links get 45, 60, 45 and
     * 120. Interceptors run in the order they are added: the timeout wrapper sees the call
     * outermost, the headers are set next, and logging sees the final request.
     * retryOnConnectionFailure lets OkHttp retry some connection failures itself, on top of the
     * task-level retries.
     */
    private OkHttpClient createAdaptiveHttpClient() {
        boolean isSlowConnection = isSlowConnection();
        int connectTimeout = isSlowConnection ? 60 : 45;
        int readTimeout = isSlowConnection ? 90 : 60;
        int writeTimeout = isSlowConnection ? 60 : 45;
        int callTimeout = isSlowConnection ? 180 : 120;
        
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .callTimeout(callTimeout, TimeUnit.SECONDS)
                .addInterceptor(createTimeoutInterceptor())
                .addInterceptor(createSecurityInterceptor())
                .addInterceptor(createLoggingInterceptor())
                .retryOnConnectionFailure(true);

        return builder.build();
    }
    
    /**
     * At BODY level the interceptor reads full request and response bodies and passes each log
     * line to the lambda, which drops it.
     */
    private HttpLoggingInterceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor(message -> {
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
    }
    
    /**
     * Sets four headers on every request. header() replaces any value with the same name, so a
     * caller-supplied Accept or User-Agent is overwritten. The User-Agent is the app name from
     * resources plus a fixed suffix, for example MyApp/26.1.
     */
    private Interceptor createSecurityInterceptor() {
        return new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request newRequest = originalRequest.newBuilder()
                        .header("User-Agent", getString(R.string.app_name) + "/26.1")
                        .header("Accept", "application/json")
                        .header("Connection", "keep-alive")
                        .header("Cache-Control", "no-cache")
                        .build();
                return chain.proceed(newRequest);
            }
        };
    }
    
    /**
     * Rewraps a SocketTimeoutException as a plain IOException with a readable message, keeping the
     * original as its cause; other IOExceptions pass through unchanged.
     */
    private Interceptor createTimeoutInterceptor() {
        return new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Request request = chain.request();
                try {
                    return chain.proceed(request);
                } catch (SocketTimeoutException e) {
                    throw new IOException("Connection timeout - please check your internet connection", e);
                } catch (IOException e) {
                    throw e;
                }
            }
        };
    }
    
    /**
     * Result of getIpInformation. Success carries IP, country and city, each Unknown when its
     * field is absent; error carries a message prefixed with the failure kind.
     */
    public interface onIpInformationListener {
        void onIpReceivedError(String error);

        void onIpReceivedSuccess(String ip, String country, String city);
    }

    /**
     * Result of getServerSideData: onDataReceived(true, HTTP code) after a server's reply has been
     * fully stored, or onError(false, 503) once every server has failed.
     */
    public interface onRealDataListener {
        void onDataReceived(Boolean success, int responseCode);

        void onError(Boolean success, int responseCode);
    }

    /**
     * The request tasks call this on the main thread. responseCode is -1 when no HTTP response
     * arrived, as when offline or when the connection fails.
     */
    public interface NetworkCallback {
        void onSuccess(String result, int responseCode);

        void onError(String error, int responseCode);
    }

    public void logError(String message, Throwable e) {
    }
    
    public void logInfo(String message) {
    }
    
    public void logDebug(String message) {
    }

    /**
     * Returns the full trace as text: the class name and message, then one tab-indented "at" line
     * per stack frame. It also appends a one-line summary with a formatted time to the
     * error-reporting preference. A failure while saving is swallowed so that saving cannot
     * interrupt the caller.
     */
    public String Error(Throwable e) {
        StringBuilder errorDetails = new StringBuilder();
        errorDetails.append(e.getClass().getName()).append(": ")
                .append(e.getMessage()).append("\n");
        StackTraceElement[] elements = e.getStackTrace();
        for (StackTraceElement element : elements) {
            errorDetails.append("\tat ").append(element.toString()).append("\n");
        }
        
        // Example: an IOException with message timeout adds a line like [time] IOException:
        // timeout after whatever text is already stored.
        try {
            String errorReporting = getString(Constants.SETTINGS_ERROR_REPORTING, "");
            String timestamp = Utils.formatTimestamp(System.currentTimeMillis());
            String newError = "\n[" + timestamp + "] " + e.getClass().getSimpleName() + ": " + e.getMessage();
            saveString(Constants.SETTINGS_ERROR_REPORTING, errorReporting + newError);
        } catch (Exception ex) {
        }
        
        return errorDetails.toString();
    }

    /**
     * With no active network it fails at once with code -1 and starts no task; otherwise the task
     * runs off the main thread and the callback fires later on it.
     */
    public void GET(String url, Map<String, String> headers, NetworkCallback callback) {
        if (!isConnectedToInternet()) {
            callback.onError("No internet connection", -1);
            return;
        }
        // AsyncTask.execute uses the shared serial executor, so this task waits behind any GET or
        // POST already running, including that task's retry waits.
        new GetRequestTask(url, headers, callback).execute();
    }

    /**
     * Returns the platform ANDROID_ID. The server fetch uses Utils.getDeviceId instead, and the
     * review form uses the view model's ID.
     */
    public String GetDeviceID() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Same connectivity check as GET. formData becomes a URL-encoded body, and an empty or null
     * map sends an empty text/plain body.
     */
    public void POST(String url, Map<String, String> formData, Map<String, String> headers, NetworkCallback callback) {
        if (!isConnectedToInternet()) {
            callback.onError("No internet connection", -1);
            return;
        }
        new PostRequestTask(url, formData, headers, callback).execute();
    }

    /**
     * Wraps the base context in the saved language before the activity attaches, so resources
     * resolved later, getString included, use that locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.createLanguageContext(newBase,
                LanguageHelper.getSelectedLanguage(newBase)));
    }

    /**
     * Puts the text on the clipboard under a fixed label and confirms with a short toast.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copied_to_clipboard_period));
    }

    public MainApplication getApp() {
        return app;
    }

    /**
     * The preference accessors here and below delegate to MainApplication's static store, so every
     * activity sees the same values.
     */
    public boolean getBoolean(String key) {
        return MainApplication.getBoolean(key);
    }

    public float getFloat(String key) {
        return MainApplication.getFloat(key);
    }

    public int getInt(String key) {
        return MainApplication.getInt(key);
    }

    public String getString(String key, String defaultValue) {
        return MainApplication.getString(key, defaultValue);
    }

    /**
     * Sends no extra headers. On success it reads the IP, country and city fields, each falling
     * back to Unknown, copies them into the view model when there is one, and records the device
     * ID under the profile key before calling the listener. A parse failure goes to
     * handleIpInfoError. A network failure sets the three view model values to Unknown, appends
     * the error and code to the error-reporting text, and reports the error.
     */
    public void getIpInformation(onIpInformationListener listener) {
        Map<String, String> headers = new HashMap<>();
        
        GET(IP_API, headers, new NetworkCallback() {
            @Override
            public void onSuccess(String result, int responseCode) {
                try {
                    JSONObject ipInfo = new JSONObject(result);
                    String ip = ipInfo.optString("YourFuckingIPAddress", "Unknown");
                    String country = ipInfo.optString("YourFuckingCountry", "Unknown");
                    String city = ipInfo.optString("YourFuckingCity", "Unknown");
                    if (globalViewModel != null) {
                        globalViewModel.setUserIP(ip);
                        globalViewModel.setUserCity(city);
                        globalViewModel.setUserCountry(country);
                    }
                    // Written only after a successful lookup, so PROFILE_DEVICE_ID stays unwritten
                    // when the lookup fails.
                    saveString(Constants.PROFILE_DEVICE_ID, GetDeviceID());
                    listener.onIpReceivedSuccess(ip, country, city);
                } catch (Exception e) {
                    handleIpInfoError(e, listener);
                }
            }

            @Override
            public void onError(String error, int responseCode) {
                logError("IP information request failed", new Exception(error));
                if (globalViewModel != null) {
                    globalViewModel.setUserCountry("Unknown");
                    globalViewModel.setUserCity("Unknown");
                    globalViewModel.setUserIP("Unknown");
                }
                // Example: an error "HTTP 500: Internal Server Error" with code 500 appends "IP
                // API Error (HTTPS): HTTP 500: Internal Server Error (Code: 500) at" followed by
                // the time.
                saveString(Constants.SETTINGS_ERROR_REPORTING, getString(Constants.SETTINGS_ERROR_REPORTING, "") + "\nIP API Error (HTTPS): " + error + " (Code: " + responseCode + ")" + " at " + Utils.formatTimestamp(System.currentTimeMillis()));
                listener.onIpReceivedError("Network error: " + error);
            }
        });
    }

    public JSONArray getJsonArray(String key) {
        return MainApplication.getJsonArray(key);
    }

    public JSONObject getJsonObject(String key) {
        return MainApplication.getJsonObject(key);
    }

    /**
     * Gathers the flags from the other connectivity helpers plus the carrier names. If any put
     * fails, the error is recorded and the fields added so far are returned.
     */
    public JSONObject getNetworkInfo(Context context) {
        JSONObject networkInfo = new JSONObject();
        try {
            networkInfo.put("isConnected", isConnectedToInternet());
            networkInfo.put("isWifi", isWifiConnected());
            networkInfo.put("isMobile", isMobileDataConnected());
            networkInfo.put("networkType", getNetworkType());

            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                networkInfo.put("networkOperator", tm.getNetworkOperatorName());
                networkInfo.put("simOperator", tm.getSimOperatorName());
            }
        } catch (Exception e) {
            Error(e);
        }
        return networkInfo;
    }

    /**
     * Classifies only the active network: Wi-Fi, mobile, Other for any other type such as Ethernet
     * or VPN, and No Connection when there is none.
     */
    public String getNetworkType() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WiFi";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "Mobile Data";
            } else {
                return "Other";
            }
        } else {
            return "No Connection";
        }
    }

    /**
     * Entry point for the server fetch; it always starts at the first server in the Bridge list.
     */
    public void getServerSideData(onRealDataListener listener) {
        getServerSideDataWithFailover(listener, 0);
    }
    
    /**
     * Alias of getServerSideData. The one-argument call resolves to the public overload, not to
     * the private indexed one.
     */
    public void getServerSideDataWithFailover(onRealDataListener listener) {
        getServerSideData(listener);
    }
    
    /**
     * Tries the server at currentServerIndex and moves on to index + 1 after any failure: an
     * exception while building, a network or HTTP error, a reply whose status and success both say
     * no, or a parse error. Example with three URLs: if server 1 times out and server 2 returns an
     * unreadable body, server 3 is tried; if it also fails, the index reaches 3 and the listener
     * gets onError(false, 503). Build errors recurse at once on this thread, while network
     * failures retry from the next task's callback.
     */
    private void getServerSideDataWithFailover(onRealDataListener listener, int currentServerIndex) {
        // A null listener is recorded and the call ends without trying any server, since nothing
        // could receive the result.
        if (listener == null) {
            Error(new IllegalArgumentException("Listener cannot be null"));
            return;
        }
        
        // The list is fetched again on every attempt; the index walks it, and its length bounds
        // the failover.
        String[] apiUrls = bridge.getAllApiUrls();
        
        if (currentServerIndex >= apiUrls.length) {
            logError("All servers failed to respond", new Exception("Server failover exhausted"));
            listener.onError(false, 503);
            return;
        }
        
        String currentApiUrl = apiUrls[currentServerIndex];
        logInfo("Attempting to fetch data from server " + (currentServerIndex + 1) + ": " + currentApiUrl);
        
        try {
            // Claims signed into the token: the device ID when known, the time in milliseconds,
            // and country, city and IP from the view model, with null replaced by an empty string.
            JSONObject data = new JSONObject();

            String deviceID = Utils.getDeviceId(BaseActivity.this);
            if (deviceID != null) {
                data.put("deviceid", deviceID);
            }

            long timestamp = System.currentTimeMillis();
            data.put("timestamp", timestamp);

            if (globalViewModel != null) {
                String userCountry = "";
                String userCity = "";
                String userIP = "";
                if (globalViewModel.getUserCountry() != null) {
                    userCountry = globalViewModel.getUserCountry().getValue();
                }
                if (globalViewModel.getUserCity() != null) {
                    userCity = globalViewModel.getUserCity().getValue();
                }
                if (globalViewModel.getUserIP() != null) {
                    userIP = globalViewModel.getUserIP().getValue();
                }
                data.put("country", userCountry != null ? userCountry : "");
                data.put("city", userCity != null ? userCity : "");
                data.put("ip", userIP != null ? userIP : "");
            }

            // Fresh maps for each attempt, so headers from an earlier server or from a review
            // submit do not carry over.
            formData = new HashMap<>();
            headers = new HashMap<>();
            
            // Without a token the request still goes out, carrying only the plain headers.
            if (bridge != null) {
                String jwtToken = bridge.generateJWT(data);
                if (jwtToken != null) {
                    headers.put("Authorization", "Bearer " + jwtToken);
                }
            }
            
            if (deviceID != null) {
                headers.put("device-id", deviceID);
            }
            
            // The same location values are repeated as plain headers alongside the token.
            if (globalViewModel != null) {
                String userCity = "";
                String userCountry = "";
                String userIP = "";
                if (globalViewModel.getUserCity() != null) {
                    userCity = globalViewModel.getUserCity().getValue();
                }
                if (globalViewModel.getUserCountry() != null) {
                    userCountry = globalViewModel.getUserCountry().getValue();
                }
                if (globalViewModel.getUserIP() != null) {
                    userIP = globalViewModel.getUserIP().getValue();
                }
                headers.put("city", userCity != null ? userCity : "");
                headers.put("country", userCountry != null ? userCountry : "");
                headers.put("ip", userIP != null ? userIP : "");
            }
            
            if (bridge != null) {
                boolean isDeviceRooted = bridge.isDeviceRooted();
                headers.put("is-rooted", String.valueOf(isDeviceRooted));
            }
            
            // Comes from the installer check, so a sideloaded build reports other.
            headers.put("installation-source", isFromPlayStore(BaseActivity.this) ? "play_store" : "other");
            // A fixed string that matches the User-Agent suffix set by the security interceptor.
            headers.put("app-version-code", "26.1");
            
            // Wraps the device info JSON and the security-check result into a two-element array
            // string, such as [{...device...}, {"securityinfo": "..."}]. Because it travels as a
            // header, the request task strips any character outside printable ASCII from it.
            String senderData = Utils.getFullDeviceInfo(BaseActivity.this).toString();
            senderData = "[" + senderData + ", {\"securityinfo\": \"" + bridge.performSecurityCheck().toString() + "\"}]";
            headers.put("user-other-data", senderData);
            headers.put("installation-app", getString(R.string.app_name));
            // Counts from 1, so the first server sees 1 and a failover to the second sees 2.
            headers.put("server-attempt", String.valueOf(currentServerIndex + 1));
            
        } catch (JSONException e) {
            // Any exception while building moves on to the next server instead of ending the
            // fetch.
            Error(e);
            getServerSideDataWithFailover(listener, currentServerIndex + 1);
            return;
        } catch (Exception e) {
            Error(e);
            getServerSideDataWithFailover(listener, currentServerIndex + 1);
            return;
        }
        
        if (formData == null || headers == null) {
            getServerSideDataWithFailover(listener, currentServerIndex + 1);
            return;
        }
        
        if (currentApiUrl == null || currentApiUrl.isEmpty()) {
            Error(new IllegalStateException("API URL is null or empty for server " + (currentServerIndex + 1)));
            getServerSideDataWithFailover(listener, currentServerIndex + 1);
            return;
        }
        
        // Captured for the anonymous callback, which retries with this index plus one.
        final int finalServerIndex = currentServerIndex;
        
        // Everything travels in headers, and the empty map gives an empty text/plain body. The
        // path is appended with no separator, so a base URL ending in /api/ yields /api/app.
        POST(currentApiUrl + "app", new HashMap<>(), headers, new NetworkCallback() {
            // HTTP error codes arrive here as well, because the task turns a non-2xx reply into an
            // error; both cases move on to the next server.
            @Override
            public void onError(String error, int responseCode) {
                logError("Network error from server " + (finalServerIndex + 1) + ": " + error, new Exception(error));
                Error(new Throwable(error != null ? error : "Unknown network error from server " + (finalServerIndex + 1)));
                getServerSideDataWithFailover(listener, finalServerIndex + 1);
            }

            @Override
            public void onSuccess(String result, int responseCode) {
                try {
                    JSONObject responseJson = new JSONObject(result);
                    int status = responseJson.optInt("status", 0);
                    String message = responseJson.optString("message", "");
                    String success = responseJson.optString("success", "");
                    // A reply is accepted when status is 200 or the success text contains true.
                    // Example: {"status":500,"success":"true"} is accepted, while
                    // {"status":0,"success":"false"} moves on to the next server.
                    if (status != 200 && !success.contains("true")) {
                        logError("Server " + (finalServerIndex + 1) + " returned error: " + message, 
                                new Exception("Server error: " + message));
                        getServerSideDataWithFailover(listener, finalServerIndex + 1);
                        return;
                    }
                    
                    logInfo("Successfully fetched data from server " + (finalServerIndex + 1));
                    
                    // getString throws when data is missing, which lands in the JSONException
                    // handler and fails over. The payload is decrypted with the key and IV from
                    // Bridge and must yield a JSON object.
                    String encryptedData = responseJson.getString("data");
                    String decryptedData = bridge.aesDecrypt(encryptedData,
                            bridge.getEncryptionKey(), bridge.getEncryptionIV());
                    JSONObject decryptedJson = new JSONObject(decryptedData);
                    // Each section below is stored on its own, in order. An absent section
                    // publishes an empty list or skips its block. If a later step throws, the
                    // sections already stored stay in place and the next server is tried.
                    JSONObject user = decryptedJson.optJSONObject("user");
                    
                    // Premium flag, email, name and registration date go to the view model; buy
                    // time, end time and payment method are saved to preferences so they persist.
                    if (user != null && globalViewModel != null) {
                        boolean isPremium = user.optBoolean("is_premium", false);
                        String premiumBuyTime = user.optString("premium_buy_time", "");
                        String premiumEndTime = user.optString("premium_end_time", "");
                        String paymentMethod = user.optString("payment_method", "");
                        String userEmail = user.optString("email", "");
                        String userName = user.optString("name", "");
                        String registrationDate = user.optString("createdAt", "");
                        
                        globalViewModel.setIsPremium(isPremium);
                        saveString(Constants.PROFILE_PREMIUM_BUY_TIME, premiumBuyTime);
                        saveString(Constants.PROFILE_PREMIUM_END_TIME, premiumEndTime);
                        saveString(Constants.PROFILE_PAYMENT_METHOD, paymentMethod);
                        globalViewModel.setUserEmail(userEmail);
                        globalViewModel.setUserName(userName);
                        globalViewModel.setRegistrationDate(registrationDate);
                    }
                    
                    // Null array elements are skipped; missing string fields become empty and
                    // missing ping values become 0.
                    JSONArray v2rayArray = decryptedJson.optJSONArray("v2ray");
                    ArrayList<V2rayInstance> v2rayInstances = new ArrayList<>();
                    
                    if (v2rayArray != null) {
                        for (int i = 0; i < v2rayArray.length(); i++) {
                            JSONObject v2rayObj = v2rayArray.optJSONObject(i);
                            if (v2rayObj != null) {
                                V2rayInstance v2ray = new V2rayInstance(
                                    v2rayObj.optString("_id", ""),
                                    v2rayObj.optString("name", ""),
                                    v2rayObj.optString("location", ""),
                                    v2rayObj.optString("flag", ""),
                                    v2rayObj.optString("mode", ""),
                                    v2rayObj.optString("group", ""),
                                    v2rayObj.optString("config", ""),
                                    v2rayObj.optString("category", ""),
                                    v2rayObj.optInt("ping_min", 0),
                                    v2rayObj.optInt("ping_max", 0)
                                );
                                v2rayInstances.add(v2ray);
                            }
                        }
                    }
                    
                    // The list is set even when empty, replacing any servers kept from an earlier
                    // fetch.
                    if (globalViewModel != null) {
                        globalViewModel.setV2rayInstances(v2rayInstances);
                    }
                    
                    JSONArray openVpnArray = decryptedJson.optJSONArray("openvpn");
                    ArrayList<OpenVpnInstance> openVpnInstances = new ArrayList<>();
                    
                    if (openVpnArray != null) {
                        for (int i = 0; i < openVpnArray.length(); i++) {
                            JSONObject openVpnObj = openVpnArray.optJSONObject(i);
                            if (openVpnObj != null) {
                                OpenVpnInstance openVpn = new OpenVpnInstance(
                                    openVpnObj.optString("_id", ""),
                                    openVpnObj.optString("name", ""),
                                    openVpnObj.optString("location", ""),
                                    openVpnObj.optString("flag", ""),
                                    openVpnObj.optString("mode", ""),
                                    openVpnObj.optString("group", ""),
                                    openVpnObj.optString("config", ""),
                                    openVpnObj.optString("username", ""),
                                    openVpnObj.optString("password", ""),
                                    openVpnObj.optInt("ping_min", 0),
                                    openVpnObj.optInt("ping_max", 0)
                                );
                                openVpnInstances.add(openVpn);
                            }
                        }
                    }
                    
                    if (globalViewModel != null) {
                        globalViewModel.setOpenVpnInstances(openVpnInstances);
                    }
                    
                    // Missing IDs fall back to the ad unit IDs in string resources, and missing
                    // switches default to off.
                    JSONObject admobObj = decryptedJson.optJSONObject("admob");
                    if (admobObj != null && globalViewModel != null) {
                        String bannerId = admobObj.optString("bannerId", getString(R.string.admob_banner_id));
                        boolean isBannerAd = admobObj.optBoolean("isBannerOn", false);
                        String interstitialId = admobObj.optString("interstitialId", getString(R.string.admob_interstitial_id));
                        boolean isInterstitialAd = admobObj.optBoolean("isInterstitialOn", false);
                        String rewardedId = admobObj.optString("rewardedId", getString(R.string.admob_rewarded_id));
                        boolean isRewardedAd = admobObj.optBoolean("isRewardedOn", false);
                        String appOpenId = admobObj.optString("appOpenId", getString(R.string.admob_app_open_id));
                        boolean isAppOpenAd = admobObj.optBoolean("isAppOpenOn", false);
                        
                        globalViewModel.setBannerAdId(bannerId);
                        globalViewModel.setIsBannerAd(isBannerAd);
                        globalViewModel.setInterstitialAdId(interstitialId);
                        globalViewModel.setIsInterstitialAd(isInterstitialAd);
                        globalViewModel.setRewardedAdId(rewardedId);
                        globalViewModel.setIsRewardedAd(isRewardedAd);
                        globalViewModel.setAppOpenAdId(appOpenId);
                        globalViewModel.setIsAppOpenAd(isAppOpenAd);
                    }
                    
                    JSONArray customAdsArray = decryptedJson.optJSONArray("customAds");
                    ArrayList<CustomAdsInstance> customAdsInstances = new ArrayList<>();
                    
                    if (customAdsArray != null) {
                        for (int i = 0; i < customAdsArray.length(); i++) {
                            JSONObject customAdObj = customAdsArray.optJSONObject(i);
                            if (customAdObj != null) {
                                CustomAdsInstance customAd = new CustomAdsInstance(
                                    customAdObj.optString("_id", ""),
                                    customAdObj.optString("title", ""),
                                    customAdObj.optString("image_link", ""),
                                    customAdObj.optString("description", ""),
                                    customAdObj.optString("redirect_link", "")
                                );
                                customAdsInstances.add(customAd);
                            }
                        }
                    }
                    
                    if (globalViewModel != null) {
                        globalViewModel.setCustomAdsInstances(customAdsInstances);
                    }
                    
                    // Each plan keeps its price text and SKU plus a numeric day count and amounts,
                    // all defaulting to empty or 0.
                    JSONArray googleBillingArray = decryptedJson.optJSONArray("googleBilling");
                    ArrayList<GoogleBillingInstance> googleBillingInstances = new ArrayList<>();
                    
                    if (googleBillingArray != null) {
                        for (int i = 0; i < googleBillingArray.length(); i++) {
                            JSONObject billingObj = googleBillingArray.optJSONObject(i);
                            if (billingObj != null) {
                                GoogleBillingInstance googleBilling = new GoogleBillingInstance(
                                    billingObj.optString("name", ""),
                                    billingObj.optString("description", ""),
                                    billingObj.optString("price", ""),
                                    billingObj.optString("duration", ""),
                                    billingObj.optString("sku", ""),
                                    billingObj.optInt("day_count", 0),
                                    billingObj.optDouble("usd", 0),
                                    billingObj.optInt("usdind", 0),
                                    billingObj.optInt("usdbd", 0)
                                );
                                googleBillingInstances.add(googleBilling);
                            }
                        }
                    }
                    
                    if (globalViewModel != null) {
                        globalViewModel.setGoogleBillingInstances(googleBillingInstances);
                    }
                    
                    ArrayList<LanguagesInstance> languagesInstances = new ArrayList<>();
                    
                    if (globalViewModel != null) {
                        globalViewModel.setLanguagesInstances(languagesInstances);
                    }
                    
                    // Manual gateways, more apps, notifications and payment requests follow the
                    // same pattern: build a list from the valid objects and publish it to the view
                    // model.
                    JSONArray manualGatewaysArray = decryptedJson.optJSONArray("manualGateways");
                    ArrayList<ManualPaymentMethodsInstance> manualPaymentMethodsInstances = new ArrayList<>();
                    
                    if (manualGatewaysArray != null) {
                        for (int i = 0; i < manualGatewaysArray.length(); i++) {
                            JSONObject gatewayObj = manualGatewaysArray.optJSONObject(i);
                            if (gatewayObj != null) {
                                ManualPaymentMethodsInstance manualPayment = new ManualPaymentMethodsInstance(
                                    gatewayObj.optString("_id", ""),
                                    gatewayObj.optString("method_name", ""),
                                    gatewayObj.optString("img_link", ""),
                                    gatewayObj.optString("credential", ""),
                                    gatewayObj.optString("instruction", "")
                                );
                                manualPaymentMethodsInstances.add(manualPayment);
                            }
                        }
                    }
                    
                    if (globalViewModel != null) {
                        globalViewModel.setManualPaymentMethodInstances(manualPaymentMethodsInstances);
                    }
                    
                    JSONArray moreAppsArray = decryptedJson.optJSONArray("moreApps");
                    ArrayList<MoreAppsInstance> moreAppsInstances = new ArrayList<>();
                    
                    if (moreAppsArray != null) {
                        for (int i = 0; i < moreAppsArray.length(); i++) {
                            JSONObject appObj = moreAppsArray.optJSONObject(i);
                            if (appObj != null) {
                                MoreAppsInstance moreApp = new MoreAppsInstance(
                                    appObj.optString("title", ""),
                                    appObj.optString("description", ""),
                                    appObj.optString("link", ""),
                                    appObj.optString("image_link", "")
                                );
                                moreAppsInstances.add(moreApp);
                            }
                        }
                    }
                    
                    if (globalViewModel != null) {
                        globalViewModel.setMoreAppsInstances(moreAppsInstances);
                    }
                    
                    JSONArray notificationsArray = decryptedJson.optJSONArray("notifications");
                    ArrayList<NotificationInstance> notificationInstances = new ArrayList<>();
                    
                    if (notificationsArray != null) {
                        for (int i = 0; i < notificationsArray.length(); i++) {
                            JSONObject notificationObj = notificationsArray.optJSONObject(i);
                            if (notificationObj != null) {
                                NotificationInstance notification = new NotificationInstance(
                                    notificationObj.optString("title", ""),
                                    notificationObj.optString("message", ""),
                                    notificationObj.optString("redirect_link", "")
                                );
                                notificationInstances.add(notification);
                            }
                        }
                    }
                    
                    if (globalViewModel != null) {
                        globalViewModel.setNotificationInstances(notificationInstances);
                    }
                    
                    JSONArray paymentRequestsArray = decryptedJson.optJSONArray("paymentRequests");
                    ArrayList<ManualPurchaseHistoryInstance> manualPurchaseHistoryInstances = new ArrayList<>();
                    
                    if (paymentRequestsArray != null) {
                        for (int i = 0; i < paymentRequestsArray.length(); i++) {
                            JSONObject paymentObj = paymentRequestsArray.optJSONObject(i);
                            if (paymentObj != null) {
                                ManualPurchaseHistoryInstance manualPurchase = new ManualPurchaseHistoryInstance(
                                    paymentObj.optString("method_name", ""),
                                    paymentObj.optString("method_credential", ""),
                                    paymentObj.optString("transaction_id", ""),
                                    paymentObj.optString("sender_credential", ""),
                                    paymentObj.optString("device_id", ""),
                                    paymentObj.optString("status", ""),
                                    paymentObj.optString("message", "")
                                );
                                manualPurchaseHistoryInstances.add(manualPurchase);
                            }
                        }
                    }
                    
                    if (globalViewModel != null) {
                        globalViewModel.setManualPurchaseHistoryInstances(manualPurchaseHistoryInstances);
                    }
                    
                    //Update
                    JSONObject updateObj = decryptedJson.optJSONObject("update");
                    // Update prompt fields are saved to preferences rather than to the view model,
                    // so they remain after this activity ends; new_version_code is 0 when absent.
                    if (updateObj != null) {
                        String updateTitle = updateObj.optString("title", "");
                        String updateDescription = updateObj.optString("description", "");
                        String yesButtonText = updateObj.optString("yes_button_text", "");
                        String noButtonText = updateObj.optString("no_button_text", "");
                        int newVersionCode = updateObj.optInt("new_version_code", 0);
                        String updateUrl = updateObj.optString("update_url", "");
                        boolean isForceUpdate = updateObj.optBoolean("isForceUpdate", false);
                        String installationSource = updateObj.optString("installation_source", "");
                        
                        saveString(Constants.UPDATE_TITLE, updateTitle);
                        saveString(Constants.UPDATE_DESCRIPTION, updateDescription);
                        saveString(Constants.UPDATE_YES_BUTTON_TEXT, yesButtonText);
                        saveString(Constants.UPDATE_NO_BUTTON_TEXT, noButtonText);
                        saveInt(Constants.UPDATE_NEW_VERSION_CODE, newVersionCode);
                        saveString(Constants.UPDATE_URL, updateUrl);
                        saveBoolean(Constants.UPDATE_IS_FORCE_UPDATE, isForceUpdate);
                        saveString(Constants.UPDATE_INSTALLATION_SOURCE, installationSource);
                    }
                    
                    // torrentAppPackageNames is a string holding a JSON array, [] by default; a
                    // malformed value throws and fails over to the next server. It is
                    // re-serialized with Gson before saving, which needs the gson set in
                    // setupBase.
                    JSONObject settingsObj = decryptedJson.optJSONObject("settings");
                    if (settingsObj != null) {
                        String torrentAppPackageNames = settingsObj.optString("torrentAppPackageNames", "[]");
                        JSONArray torrentAppArray = new JSONArray(torrentAppPackageNames);
                        saveString(Constants.TORRENT_APP_PACKAGE_NAMES, gson.toJson(torrentAppArray));
                    }

                    // Reached only after every section has been stored, so the listener hears of
                    // success once per fetch.
                    listener.onDataReceived(true, responseCode);
                } catch (JSONException e) {
                    // Parse and decryption errors are logged and recorded, then the next server is
                    // tried; the listener hears nothing until a server succeeds or the list runs
                    // out.
                    logError("JSON parsing error from server " + (finalServerIndex + 1), e);
                    Error(e);
                    getServerSideDataWithFailover(listener, finalServerIndex + 1);
                } catch (Exception e) {
                    logError("Unexpected error from server " + (finalServerIndex + 1), e);
                    Error(e);
                    getServerSideDataWithFailover(listener, finalServerIndex + 1);
                }
            }
        });
    }

    /**
     * From Android 13 the runtime permission decides. Before that there is no such permission, so
     * the app-level notification switch is used.
     */
    public boolean hasNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        } else {
            return NotificationManagerCompat.from(this).areNotificationsEnabled();
        }
    }

    /**
     * Needs a focused view for its window token; with nothing focused, nothing happens.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dismisses only the dialog created by the latest showProgressDialog call.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A network that is still connecting counts as connected, so GET and POST may start before the
     * link is usable and then fail inside the task.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Android 11 and later use the install-source API, older versions the installer-name call. A
     * null installer, as with sideloaded or adb installs, or any exception gives false; only the
     * two names in PLAY_STORE_PACKAGES give true.
     */
    public boolean isFromPlayStore(Context context) {
        try {
            String installer;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
            if (installer == null) {
                return false;
            }
            for (String item : PLAY_STORE_PACKAGES) {
                if (installer.equals(item)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Looks up the mobile network by type rather than taking the active network, so it can be true
     * while Wi-Fi is the active link.
     */
    public boolean isMobileDataConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return networkInfo != null && networkInfo.isConnected();
    }
    
    /**
     * Only an active mobile network with a 2G-era subtype (GPRS, EDGE, CDMA, 1xRTT or iDEN) counts
     * as slow. Wi-Fi, LTE or no network give false, and errors count as not slow.
     */
    public boolean isSlowConnection() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                return false;
            }
            
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subtype = activeNetwork.getSubtype();
                return subtype == TelephonyManager.NETWORK_TYPE_GPRS ||
                       subtype == TelephonyManager.NETWORK_TYPE_EDGE ||
                       subtype == TelephonyManager.NETWORK_TYPE_CDMA ||
                       subtype == TelephonyManager.NETWORK_TYPE_1xRTT ||
                       subtype == TelephonyManager.NETWORK_TYPE_IDEN;
            }
            return false;
        } catch (Exception e) {
            logError("Error checking connection quality", e);
            return false;
        }
    }

    /**
     * Same type-based lookup as isMobileDataConnected, done for Wi-Fi.
     */
    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isConnected();
    }

    public void navigateTo(Class<?> destinationActivity) {
        Intent intent = new Intent(this, destinationActivity);
        startActivity(intent);
    }

    /**
     * finish runs after startActivity, so the new screen opens and this one leaves the back stack.
     */
    public void navigateToAndFinish(Class<?> destinationActivity) {
        Intent intent = new Intent(this, destinationActivity);
        startActivity(intent);
        finish();
    }

    /**
     * Language and theme are applied here, so they are in place before any layout a subclass
     * inflates after super.onCreate; setTheme affects only views inflated afterwards. EdgeToEdge
     * makes content draw behind the system bars, which setupWindowInsets later pads for.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MainApplication) getApplication();
        LanguageHelper.applyLanguage(this, LanguageHelper.getSelectedLanguage(this));
        setBaseTheme();
        EdgeToEdge.enable(this);
    }

    /**
     * Opens this app's system details page, where the user can grant permissions that were denied
     * earlier.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Tries the market scheme first; when no app handles it, the web page for the same package is
     * opened instead.
     */
    public void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
            startActivity(webIntent);
        }
    }

    /**
     * Pins the link to the messaging app's package. If that app is not installed, startActivity
     * throws and a toast says so, rather than the link opening in a browser.
     */
    public void openTelegram(String username) {
        try {
            Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
            telegramIntent.setData(Uri.parse("https://t.me/" + username));
            telegramIntent.setPackage("org.telegram.messenger");
            startActivity(telegramIntent);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any failure to start a viewer, including a malformed or unhandled URL, is reported in a
     * toast that contains the URL.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            showToast(getString(R.string.failed_open_url, url));
        }
    }

    public void putFloat(String key, float value) {
        MainApplication.putFloat(key, value);
    }

    public void putJsonArray(String key, JSONArray value) {
        MainApplication.putJsonArray(key, value);
    }

    public void putJsonObject(String key, JSONObject value) {
        MainApplication.putJsonObject(key, value);
    }

    /**
     * Does nothing below Android 13, where notifications need no runtime permission; the result
     * arrives in onRequestPermissionsResult with REQUEST_NOTIFICATION_PERMISSION.
     */
    public void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION_PERMISSION);
        }
    }

    /**
     * Starts the launcher activity, finishes this one and then ends the process; the launch intent
     * goes to the system first so the app comes back in a fresh process. Without a launch intent
     * the process still exits.
     */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
        Runtime.getRuntime().exit(0);
    }

    public void saveBoolean(String key, boolean value) {
        MainApplication.putBoolean(key, value);
    }

    public void saveInt(String key, int value) {
        MainApplication.putInt(key, value);
    }

    public void saveString(String key, String value) {
        MainApplication.putString(key, value);
    }

    /**
     * Puts the address in EXTRA_EMAIL under a bare mailto URI and shows a chooser; when no email
     * app exists, a toast reports it.
     */
    public void sendEmail(String email, String subject) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.no_email_clients), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This variant puts the address in the URI and checks resolveActivity before starting, showing
     * a toast when nothing can handle it.
     */
    public void sendEmail(String email, String subject, String body) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + email));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        if (emailIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(emailIntent);
        } else {
            showToast(getString(R.string.no_email_client));
        }
    }

    /**
     * Reads the saved dark-theme flag and records the choice in the static IS_WHITE_THEME, which
     * updateStatusBarAppearance relies on. It has to run before the layout is inflated.
     */
    public void setBaseTheme() {
        if (getBoolean(Constants.SETTINGS_THEME)) {
            setTheme(R.style.SingaporeVPN_DARK);
            Constants.IS_WHITE_THEME = false;
        } else {
            setTheme(R.style.SingaporeVPN_WHITE);
            Constants.IS_WHITE_THEME = true;
        }
    }

    /**
     * TAG is BaseActivity until a title is first set, so only the first call renames it. For
     * example, setting Settings and then Profile leaves TAG as Settings.
     */
    public void setToolbarTitle(String title) {
        if (toolbar_title != null) {
            toolbar_title.setText(title);
            if (TAG.equals("BaseActivity")) {
                TAG = title;
            }
        }
    }

    /**
     * Call after setContentView, because it looks up the main and toolbar views. It creates the
     * activity-scoped view model and the Gson that the server fetch uses, logs an analytics event,
     * then styles the status bar from the current theme.
     */
    public void setupBase() {
        globalViewModel = new ViewModelProvider(this).get(GlobalViewModel.class);
        setupWindowInsets();
        setupToolbar();

        gson = new Gson();
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new Bundle());
        updateStatusBarAppearance();
    }

    /**
     * When the toolbar view is a FrameLayout, a tap anywhere on it finishes the activity; any
     * other toolbar type, or none, leaves the field null. The back and title views are looked up
     * either way and may be null, which setToolbarTitle checks.
     */
    public void setupToolbar() {
        View toolbarLayout = findViewById(R.id.toolbar);
        if (toolbarLayout instanceof FrameLayout) {
            toolbar = (FrameLayout) toolbarLayout;
            toolbar.setOnClickListener(v -> finish());
        } else if (toolbarLayout instanceof Toolbar) {
            toolbar = null;
        } else {
            toolbar = null;
        }
        toolbar_back = findViewById(R.id.toolbar_back);
        toolbar_title = findViewById(R.id.toolbar_title);
    }

    /**
     * Pads the root view by the system bar insets so that content drawn edge to edge is not hidden
     * under the status or navigation bar; returning the insets leaves them available to child
     * views.
     */
    public void setupWindowInsets() {
        View mainView = findViewById(R.id.main);
        if (mainView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            });
        }
    }

    /**
     * Shares a fixed message with this app's store link through a chooser.
     */
    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out our VPN app!");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Stay secure and protect your online privacy with our VPN app! Share the love and invite your friends to join the encrypted connection revolution today! Download now: https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public void shareText(String subject, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Each call replaces the field with a new dialog, so hideProgressDialog can reach only the
     * latest one.
     */
    public void showProgressDialog() {
        progressDialog = new LottieProgressDialog(this, R.raw.loader, true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Opens the feedback dialog, one at a time. Ratings of 4 or less show a text form whose review
     * goes to postReviewWithFailover; higher ratings show a button to the store. Dismiss or cancel
     * resets the saved connection count to 0 and clears the guard, and the store button also sets
     * HAS_RATED.
     */
    public void showRatingDialogue() {
        if (isRatingDialogueShowing) {
            return;
        }

        isRatingDialogueShowing = true;
        final AlertDialog alertD;
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_layout_feedback, null);
        alertDialogBuilder.setView(v);
        alertD = alertDialogBuilder.create();
        // A transparent window background lets the inflated layout's own shape show through.
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        v.findViewById(R.id.btn_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD.dismiss();
            }
        });
        alertD.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                saveInt(Constants.CONNECTION_TOTAL_CONNECTIONS, 0);
                isRatingDialogueShowing = false;
            }
        });
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertD.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                saveInt(Constants.CONNECTION_TOTAL_CONNECTIONS, 0);
                isRatingDialogueShowing = false;
            }
        });
        // Shown before the inner views are wired, which works because those views belong to the
        // layout already inflated above.
        alertD.show();
        LinearLayout five_star = v.findViewById(R.id.five_star);
        LinearLayout below_four_star = v.findViewById(R.id.below_four_star);

        RatingBar ratingBar = v.findViewById(R.id.ratingBar);

        TextView open_play_store = v.findViewById(R.id.open_play_store);
        TextView do_u_like_the_app = v.findViewById(R.id.do_u_like_the_app);
        TextView let_us_know = v.findViewById(R.id.let_us_know);
        TextView one_more_step = v.findViewById(R.id.one_more_step);
        TextView please_rate_us = v.findViewById(R.id.please_rate_us);
        do_u_like_the_app.setText(getString(R.string.do_you_like_app));
        let_us_know.setText(getString(R.string.let_us_know_feedback));
        one_more_step.setText(getString(R.string.one_more_step));
        please_rate_us.setText(getString(R.string.please_rate_us));
        open_play_store.setText(getString(R.string.please_rate_us));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Example: 3.5 or 4 shows the feedback form, while 4.5 or 5 shows the store
                // prompt.
                if (rating <= 4) {
                    five_star.setVisibility(View.GONE);
                    below_four_star.setVisibility(View.VISIBLE);
                } else {
                    below_four_star.setVisibility(View.GONE);
                    five_star.setVisibility(View.VISIBLE);
                }
            }
        });

        open_play_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the count and marks the app rated before leaving, so that state is saved
                // even if the user never comes back.
                saveInt(Constants.CONNECTION_TOTAL_CONNECTIONS, 0);
                saveBoolean(Constants.HAS_RATED, true);
                openPlayStore();
            }
        });

        EditText autoResizeEditText = v.findViewById(R.id.autoResizeEditText);
        TextView submit = v.findViewById(R.id.submit);
        autoResizeEditText.setHint(getString(R.string.reason_hint));
        submit.setText(getString(R.string.submit));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; text made only of spaces passes.
                if (autoResizeEditText.getText().toString().isEmpty()) {
                    autoResizeEditText.setError("Valid review required!");
                    autoResizeEditText.requestFocus();
                    return;
                }

                String review = autoResizeEditText.getText().toString();
                String star = String.valueOf(ratingBar.getRating());
                // Read without a null check on globalViewModel, so setupBase must have run before
                // the dialog is used.
                String deviceId = globalViewModel.getDeviceId().getValue();

                try {
                    // Same claim set as the server fetch, signed into the bearer token.
                    JSONObject data = new JSONObject();
                    if (deviceId != null) {
                        data.put("deviceid", deviceId);
                    }
                    long timestamp = System.currentTimeMillis();
                    data.put("timestamp", timestamp);

                    if (globalViewModel != null) {
                        String userCountry = "";
                        String userCity = "";
                        String userIP = "";
                        if (globalViewModel.getUserCountry() != null) {
                            userCountry = globalViewModel.getUserCountry().getValue();
                        }
                        if (globalViewModel.getUserCity() != null) {
                            userCity = globalViewModel.getUserCity().getValue();
                        }
                        if (globalViewModel.getUserIP() != null) {
                            userIP = globalViewModel.getUserIP().getValue();
                        }
                        data.put("country", userCountry != null ? userCountry : "");
                        data.put("city", userCity != null ? userCity : "");
                        data.put("ip", userIP != null ? userIP : "");
                    }

                    formData = new HashMap<>();
                    headers = new HashMap<>();

                    if (bridge != null) {
                        String jwtToken = bridge.generateJWT(data);
                        if (jwtToken != null) {
                            headers.put("Authorization", "Bearer " + jwtToken);
                        }
                    }

                    if (deviceId != null) {
                        headers.put("device-id", deviceId);
                    }

                    // Review text and star value travel as headers. The request task strips
                    // characters outside printable ASCII, so letters from other scripts are
                    // removed from the text that arrives.
                    headers.put("review", review);
                    headers.put("star", star);

                    // Starts at server 0. On success the dialog is dismissed; on failure it stays
                    // open so the user can submit again.
                    postReviewWithFailover(formData, headers, new NetworkCallback() {
                        @Override
                        public void onSuccess(String result, int responseCode) {
                            showToast(getString(R.string.thank_you_feedback));
                            alertD.dismiss();
                        }

                        @Override
                        public void onError(String error, int responseCode) {
                            showToast(getString(R.string.failed_submit_review));
                        }
                    }, 0);
                } catch (Exception e) {
                    Error(e);
                }
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads statusBarColor from whichever theme setBaseTheme applied. A white theme asks for dark
     * status icons; Android 11 and later set this through the insets controller, older versions
     * toggle the light-status-bar flag on the decor view.
     */
    public void updateStatusBarAppearance() {
        Window window = getWindow();
        boolean isDarkText = Constants.IS_WHITE_THEME;
        TypedValue typedValue = new TypedValue();
        int statusBarColor;
        if (Constants.IS_WHITE_THEME) {
            getTheme().resolveAttribute(android.R.attr.statusBarColor, typedValue, true);
            statusBarColor = typedValue.data;
        } else {
            getTheme().resolveAttribute(android.R.attr.statusBarColor, typedValue, true);
            statusBarColor = typedValue.data;
        }

        window.setStatusBarColor(statusBarColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                if (isDarkText) {
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }
        } else {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // OR sets the light flag, and AND NOT clears only that bit, so other visibility flags
            // are kept.
            if (isDarkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * Does nothing on devices without a vibrator; duration is in milliseconds.
     */
    public void vibrateDevice(long duration) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }
    }
    
    /**
     * Records the exception and a timestamped line, resets the three view model values to Unknown,
     * and reports the parse error to the listener.
     */
    private void handleIpInfoError(Exception e, onIpInformationListener listener) {
        Error(e);
        saveString(Constants.SETTINGS_ERROR_REPORTING, getString(Constants.SETTINGS_ERROR_REPORTING, "") + "\nIP Info Error: " + e.getMessage() + " at " + Utils.formatTimestamp(System.currentTimeMillis()));
        if (globalViewModel != null) {
            globalViewModel.setUserCountry("Unknown");
            globalViewModel.setUserCity("Unknown");
            globalViewModel.setUserIP("Unknown");
        }
        listener.onIpReceivedError("Failed to parse IP information: " + e.getMessage());
    }
    
    /**
     * Builds the client only once, on a task's background thread; later requests reuse it.
     */
    private void initializeHttpClient() {
        if (httpClient == null) {
            httpClient = createAdaptiveHttpClient();
        }
    }
    
    /**
     * Prefers the store app by package name; if that cannot resolve the link, the same web URL
     * goes through openUrl.
     */
    private void openInPlayStore(String packageName) {
        String playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
        playStoreIntent.setData(Uri.parse(playStoreUrl));
        playStoreIntent.setPackage("com.android.vending");
        if (playStoreIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(playStoreIntent);
        } else {
            openUrl(playStoreUrl);
        }
    }
    
    /**
     * Non-static so it can use the activity's shared client. doInBackground runs on a worker
     * thread and onPostExecute on the main thread, where the callback fires.
     */
    public class GetRequestTask extends AsyncTask<Void, Void, String> {
        private String url;
        private Map<String, String> headers;
        private NetworkCallback callback;
        private int responseCode = -1;
        private String errorMessage = null;
        /**
         * Up to 4 attempts in all. Each wait is 2000 ms times the attempt number, giving 2, 4 and
         * 6 seconds between attempts.
         */
        private static final int MAX_RETRIES = 3;
        private static final int RETRY_DELAY_MS = 2000;

        public GetRequestTask(String url, Map<String, String> headers, NetworkCallback callback) {
            this.url = url;
            this.headers = headers;
            this.callback = callback;
        }

        @Override
        public String doInBackground(Void... voids) {
            // Only timeouts are retried; any other exception records a message and stops the loop.
            for (int attempt = 0; attempt <= MAX_RETRIES; attempt++) {
                try {
                    initializeHttpClient();
                    Request.Builder builder = new Request.Builder().url(url);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            String headerValue = header.getValue();
                            if (headerValue != null) {
                                // Removes characters outside 0x20 to 0x7E, which OkHttp rejects in
                                // header values; for example Zürich becomes Zrich.
                                headerValue = headerValue.replaceAll("[^\\x20-\\x7E]", "");
                            }
                            builder.addHeader(header.getKey(), headerValue);
                        }
                    }
                    Request request = builder.build();
                    Response response = httpClient.newCall(request).execute();
                    responseCode = response.code();
                    String responseBody = response.body() != null ? response.body().string() : "";
                    // A non-2xx reply still returns its body, but the message makes onPostExecute
                    // report an error, for example HTTP 404: Not Found - {"msg":"x"}.
                    if (!response.isSuccessful()) {
                        errorMessage = "HTTP " + responseCode + ": " + response.message();
                        if (!responseBody.isEmpty()) {
                            errorMessage += " - " + responseBody;
                        }
                    }
                    // The body has already been read into a string, so closing here releases the
                    // connection.
                    response.close();
                    return responseBody;
                } catch (SocketTimeoutException e) {
                    logError("GET request timeout (attempt " + (attempt + 1) + "/" + (MAX_RETRIES + 1) + ") for URL: " + url, e);
                    if (attempt < MAX_RETRIES) {
                        try {
                            Thread.sleep(RETRY_DELAY_MS * (attempt + 1));
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    } else {
                        // Set only after the last attempt, so earlier timeouts leave no message
                        // and a later success reports normally.
                        errorMessage = "Request timeout after " + (MAX_RETRIES + 1) + " attempts. Please check your internet connection and try again.";
                    }
                } catch (Exception e) {
                    errorMessage = "Network error: " + e.getMessage();
                    logError("GET request failed for URL: " + url, e);
                    break;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // errorMessage decides the branch, not the result; on success a null result becomes an
            // empty string.
            if (errorMessage != null) {
                callback.onError(errorMessage, responseCode);
            } else {
                logInfo("GET request successful for URL: " + url + " - Response code: " + responseCode);
                callback.onSuccess(result != null ? result : "", responseCode);
            }
        }
    }
    
    public class PostRequestTask extends AsyncTask<Void, Void, String> {
        /**
         * Two attempts in all with one 2-second wait. Timeouts and other IO errors are both
         * retried; any other exception ends the loop.
         */
        private static final int MAX_RETRIES = 1;
        private static final int RETRY_DELAY_MS = 2000;
        private String url;
        private Map<String, String> formData;
        private Map<String, String> headers;
        private NetworkCallback callback;
        private int responseCode = -1;
        private String errorMessage = null;

        public PostRequestTask(String url, Map<String, String> formData, Map<String, String> headers, NetworkCallback callback) {
            this.url = url;
            this.formData = formData;
            this.headers = headers;
            this.callback = callback;
        }

        @Override
        public String doInBackground(Void... voids) {
            for (int attempt = 0; attempt <= MAX_RETRIES; attempt++) {
                try {
                    initializeHttpClient();
                    RequestBody requestBody;
                    // A non-empty map becomes a URL-encoded form; an empty or null map gives an
                    // empty text/plain body, so the POST still carries a body.
                    if (formData != null && !formData.isEmpty()) {
                        FormBody.Builder formBuilder = new FormBody.Builder();
                        for (Map.Entry<String, String> entry : formData.entrySet()) {
                            formBuilder.add(entry.getKey(), entry.getValue());
                        }
                        requestBody = formBuilder.build();
                    } else {
                        requestBody = RequestBody.create(MediaType.parse("text/plain"), "");
                    }
                    Request.Builder builder = new Request.Builder()
                            .url(url)
                            .post(requestBody);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            String headerValue = header.getValue();
                            if (headerValue != null) {
                                headerValue = headerValue.replaceAll("[^\\x20-\\x7E]", "");
                            }
                            builder.addHeader(header.getKey(), headerValue);
                        }
                    }
                    Request request = builder.build();
                    Response response = httpClient.newCall(request).execute();
                    responseCode = response.code();
                    String responseBody = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        errorMessage = "HTTP " + responseCode + ": " + response.message();
                        if (!responseBody.isEmpty()) {
                            errorMessage += " - " + responseBody;
                        }
                    }
                    response.close();
                    return responseBody;
                } catch (SocketTimeoutException e) {
                    logError("POST request timeout (attempt " + (attempt + 1) + "/" + (MAX_RETRIES + 1) + ") for URL: " + url, e);
                    if (attempt < MAX_RETRIES) {
                        try {
                            Thread.sleep(RETRY_DELAY_MS * (attempt + 1));
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    } else {
                        errorMessage = "Request timeout after " + (MAX_RETRIES + 1) + " attempts. Please check your internet connection and try again.";
                    }
                } catch (IOException e) {
                    // Other IO failures get the same retry, and on the last attempt their message
                    // becomes the error.
                    logError("POST request IO exception (attempt " + (attempt + 1) + "/" + (MAX_RETRIES + 1) + ") for URL: " + url, e);
                    if (attempt < MAX_RETRIES) {
                        try {
                            Thread.sleep(RETRY_DELAY_MS * (attempt + 1));
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    } else {
                        errorMessage = "Network error: " + e.getMessage();
                    }
                } catch (Exception e) {
                    errorMessage = "Network error: " + e.getMessage();
                    logError("POST request failed for URL: " + url, e);
                    break;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            if (errorMessage != null) {
                callback.onError(errorMessage, responseCode);
            } else {
                logInfo("POST request successful for URL: " + url + " - Response code: " + responseCode);
                callback.onSuccess(result != null ? result : "", responseCode);
            }
        }
    }
    
    /**
     * Tries each Bridge server in turn for the review. A network or HTTP error, a reply with
     * neither status 200 nor a success containing true, or an unreadable body moves on to the next
     * server; after the last one, the callback gets 503. Unlike the server fetch, the same header
     * map is reused for every server.
     */
    private void postReviewWithFailover(HashMap<String, String> formData, HashMap<String, String> headers, NetworkCallback callback, int currentServerIndex) {
        String[] apiUrls = bridge.getAllApiUrls();
        if (currentServerIndex >= apiUrls.length) {
            callback.onError("All servers failed to submit review", 503);
            return;
        }
        
        String currentApiUrl = apiUrls[currentServerIndex];
        
        POST(currentApiUrl + "user/submit-review", formData, headers, new NetworkCallback() {
            @Override
            public void onError(String error, int responseCode) {
                postReviewWithFailover(formData, headers, callback, currentServerIndex + 1);
            }

            @Override
            public void onSuccess(String result, int responseCode) {
                try {
                    JSONObject jsonResponse = new JSONObject(result);
                    int status = jsonResponse.optInt("status", 0);
                    String success = jsonResponse.optString("success", "");
                    
                    if (status == 200 || success.contains("true")) {
                        callback.onSuccess(result, responseCode);
                    } else {
                        postReviewWithFailover(formData, headers, callback, currentServerIndex + 1);
                    }
                } catch (Exception e) {
                    Error(e);
                    postReviewWithFailover(formData, headers, callback, currentServerIndex + 1);
                }
            }
        });
    }
}
