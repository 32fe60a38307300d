/*
 * Hosts the main screen: a bottom bar swaps four fragments into one container, and a side drawer
 * opens the secondary pages. onCreate also sets up the VPN engines, analytics, consent, ads and
 * several server calls. It copies the geo databases for v2ray and registers the shared statistics
 * receiver, which onDestroy releases again. It loads the app data before the update and
 * maintenance checks, and starts the consent chain that ends in one Mobile Ads initialization.
 * Crash reports, FCM tokens and Play renewals go out as OkHttp POSTs with an empty form body,
 * their data in headers plus a bearer token from Helper.
 */
package com.evlavia.internetaccess.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velmeza.openconnect.core.FragCache;
import com.velmeza.openconnect.core.ProfileManager;
import com.velmeza.v2ray.V2rayController;
import com.velmeza.v2ray.utils.V2rayConfigs;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.fragments.HomeFragment;
import com.evlavia.internetaccess.fragments.LocationFragment;
import com.evlavia.internetaccess.fragments.ProfileFragment;
import com.evlavia.internetaccess.fragments.SettingsFragment;
import com.evlavia.internetaccess.helper.ApiBuilder;
import com.evlavia.internetaccess.helper.AppDataLoader;
import com.evlavia.internetaccess.helper.CustomAdManager;
import com.evlavia.internetaccess.helper.Helper;
import com.evlavia.internetaccess.helper.PermissionHandler;
import com.evlavia.internetaccess.helper.SubscriptionChecker;
import com.evlavia.internetaccess.models.V2rayInstance;

import de.blinkt.openvpn.core.VpnStatus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import me.ibrahimsn.lib.OnItemSelectedListener;
import me.ibrahimsn.lib.SmoothBottomBar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The activity is its own drawer listener, and the inner toggle class reads helper, so helper must
 * be set before init runs.
 */
public class Dashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    //Libs And Builders
    public static DrawerLayout drawerLayout;
    ApiBuilder apiBuilder;
    Helper helper;
    // Tab
    SmoothBottomBar bottomBar;
    ImageView menu, notification;
    /**
     * Index of the tab now shown; replaceFragment compares the new index with it to pick the slide
     * direction.
     */
    private int currentTabIndex = 0;
    TextView main_title;
    private long lastBackPressTime = 0; // To track the last back press time
    private static final int EXIT_TIMEOUT = 2000; // 2 seconds

    // consent form
    private static final String TAG = "LOCATION_PROCESS";

    /**
     * Set once the Mobile Ads SDK has been initialized, so repeated consent callbacks cannot start
     * it twice.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout, or the views use
        // the default theme.
        helper = new Helper(this);
        helper.setTheme();
        setContentView(R.layout.activity_dashboard_d);

        //analytics
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        analytics.logEvent("select_content", bundle);

        OneSignal.getNotifications().requestPermission(false, Continue.none());
        // Both the drawer root and the main view are padded by the system bar insets, so content
        // is not drawn under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.drawer_layout), Dashboard::padSystemBars);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), Dashboard::padSystemBarsAlt);
        VpnStatus.initLogCache(getCacheDir());

        getResources().getString(R.string.app_name);

        //v2ray
        File externalFilesDir = getExternalFilesDir("assets");
        String assetsPath;
        // With no external storage the path stays empty; otherwise the external dir is used if it
        // exists, else a private "assets" dir.
        if (externalFilesDir == null) {
            assetsPath = "";
        } else {
            assetsPath = externalFilesDir.exists() ? externalFilesDir.getAbsolutePath()
                    : getDir("assets", MODE_PRIVATE).getAbsolutePath();
        }
        try {
            String[] assetNames = getAssets().list("");
            Objects.requireNonNull(assetNames);
            for (String assetName : assetNames) {
                // copy the geo databases into the assets directory
                if ("geosite.dat,geoip.dat".contains(assetName)) {
                    try (InputStream inputStream = getAssets().open(assetName);
                         OutputStream outputStream = Files.newOutputStream(new File(assetsPath, assetName).toPath())) {
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, read);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        V2rayConfigs.currentConfig.applicationIcon = R.drawable.logo;

        // The receiver is a static object shared by V2rayController, so it is unregistered first
        // in case an earlier instance still holds it; unregistering an unknown receiver throws,
        // hence the empty catch.
        BroadcastReceiver statisticsReceiver = V2rayController.statisticsReceiver;
        try {
            unregisterReceiver(statisticsReceiver);
        } catch (Exception ignored) {
        }
        // Android 13 added the export-flag overload of registerReceiver; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statisticsReceiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"), RECEIVER_EXPORTED);
        } else {
            registerReceiver(statisticsReceiver, new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"));
        }

        // Activity result launchers must be registered before the activity starts, so this is done
        // in onCreate; the result itself is ignored.
        V2rayController.activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                });

        init();
        apiBuilder = new ApiBuilder(this);
        apiBuilder.init();
        // The update and maintenance checks read the app data, so they run once it is fetched.
        AppDataLoader.load(this, helper, () -> {
            helper.checkForUpdate();

            // If maintenance mode is on, the maintenance screen replaces this one and the
            // dashboard is finished.
            if (helper.getUpdateMaintenance()) {
                startActivity(new Intent(this, Maintenance.class));
                finish();
            }
        });

        //consent
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(this);
        consentInformation = consentInfo;
        // Consent flow: on success checkFormAvailability runs, loads and shows the form if needed,
        // and every branch ends in checkConsentAndInitializeAds; an update error only reads the
        // error code, so ads are not started on that path.
        consentInfo.requestConsentInfoUpdate(this, params, this::checkFormAvailability, Dashboard::handleConsentInfoError);

        // Only non-premium users are checked; an active Play subscription found here is reported
        // to the server on the UI thread.
        if (!helper.isPremium()) {
            new SubscriptionChecker(this).checkSubscription(new SubscriptionChecker.SubscriptionCheckListener() {
                @Override
                public void onSubscriptionCheckComplete(boolean hasActiveSubscription, String token, String buyTime, String endTime, String paymentMethod) {
                    runOnUiThread(() -> {
                        if (hasActiveSubscription) {
                            // Header mapping: token goes to the productId parameter and
                            // paymentMethod to the order parameter of activateGooglePlayRenewal.
                            activateGooglePlayRenewal(token, buyTime, endTime, paymentMethod);
                        }
                    });
                }
            });
        }

        // The rating dialog appears once the user has not rated and has made at least 15
        // connections.
        if (!helper.getBoolean("HAS_RATED") && helper.getTotalConnection() >= 15)
            helper.showRatingDialogue();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back press first closes an open drawer; otherwise two presses within
                // EXIT_TIMEOUT exit. Example: a press at 10000 ms with the last at 0 gives 10000 >
                // 2000, so a toast is shown; a press at 11500 gives 1500, so the app exits.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    long currentTime = System.currentTimeMillis();

                    if (currentTime - lastBackPressTime > EXIT_TIMEOUT) {
                        // If more than EXIT_TIMEOUT has passed since the last press,
                        // reset the counter and record the time
                        lastBackPressTime = currentTime;
                        Toast.makeText(Dashboard.this, "Press back again to exit", Toast.LENGTH_SHORT).show();
                    } else {
                        // If back is pressed again within EXIT_TIMEOUT, exit the app
                        this.setEnabled(false);
                        onBackPressed();
                    }
                }
            }
        });

        setUpOpenConnect();

        //Checking for Permission
        if (!PermissionHandler.hasVpnPermission(this)) {
            startActivity(new Intent(this, Permission.class));
            finish();
        }

        // With the startup setting on, after 2000 ms the server fields are filled, either the
        // remembered ones or a random free instance, and then HomeFragment's connect button is
        // clicked.
        if (helper.getBoolean("settings.startup_connection")) {
            Toast.makeText(this, "Starting connection in 3 seconds", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (helper.getBoolean("settings.remember_server")) {
                            initServer();
                        } else {
                            initRandomServer();
                        }
                        // If initRandomServer found no free instance, the HomeFragment fields keep
                        // their previous values before this click.
                        HomeFragment.connect.performClick();
                    } catch (Exception e) {
                        Toast.makeText(Dashboard.this, "Error! Please try restarting the app!", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }, 2000);
        }

        try {
            // The update data is stored as a JSON string; a missing or malformed value is only
            // printed.
            ApiBuilder.processAppUpdate(new JSONObject(helper.getString("processAppUpdate")), helper);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After 800 ms, the custom ad popup is shown if the API has returned any custom ad
        // instances.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ApiBuilder.customAdsInstances.isEmpty()) {
                    CustomAdManager customAdManager = new CustomAdManager(Dashboard.this);
                    customAdManager.showAdPopup();
                }
            }
        }, 800);

        // The crash report is stored as text; the literal string "null" means there is nothing to
        // send.
        if (!helper.getCrashReport().equals("null")) {
            sendCrashDetailsToServer(helper.getCrashReport());
        }

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed token fetch is dropped; only a successful token is posted to the server.
            if (!task.isSuccessful()) {
                task.getException();
                return;
            }
            // Get new FCM registration token
            String token = task.getResult();
            postFCM(token);
        });
    }

    private void init() {
        notification = findViewById(R.id.notification);
        menu = findViewById(R.id.menu);
        main_title = findViewById(R.id.main_title);
        bottomBar = findViewById(R.id.bottomBar);

        // Each of the four bottom bar positions swaps in a new fragment instance and sets the
        // title; an unknown index returns false.
        bottomBar.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelect(int i) {
                switch (i) {
                    case 0:
                        replaceFragment(new HomeFragment(), 0);
                        main_title.setText(ContextCompat.getString(Dashboard.this, R.string.app_name));
                        return true;
                    case 1:
                        replaceFragment(new LocationFragment(), 1);
                        main_title.setText(ContextCompat.getString(Dashboard.this, R.string.location));
                        return true;
                    case 2:
                        replaceFragment(new SettingsFragment(), 2);
                        main_title.setText(ContextCompat.getString(Dashboard.this, R.string.settings));
                        return true;
                    case 3:
                        replaceFragment(new ProfileFragment(), 3);
                        main_title.setText(ContextCompat.getString(Dashboard.this, R.string.profile));
                        return true;
                }
                return false;
            }
        });

        notification.setOnClickListener(view -> startActivity(new Intent(Dashboard.this, Notifications.class)));

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Set up toggle for the navigation drawer
        ActionBarDrawerToggle toggle =
                new CustomActionBarDrawerToggle(this, drawerLayout, null, R.string.open_nav, R.string.close_nav);
        drawerLayout.addDrawerListener(toggle);
        // syncState aligns the toggle with the drawer's current open or closed state after the
        // listener is attached.
        toggle.syncState();


        menu.setOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // The Home fragment is shown first; its index 0 equals the starting currentTabIndex, so no
        // slide animation is set.
        replaceFragment(new HomeFragment(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.plan) {
            startActivity(new Intent(this, Premium.class));
        } else if (id == R.id.tos) {
            startActivity(new Intent(this, Terms.class));
        } else if (id == R.id.privacy) {
            startActivity(new Intent(this, PrivacyPolicy.class));
        } else if (id == R.id.refund) {
            startActivity(new Intent(this, RefundPolicy.class));
        } else if (id == R.id.contact_us) {
            startActivity(new Intent(this, ContactUs.class));
        } else if (id == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (id == R.id.rate_us) {
            // Rate and share close the drawer at once because they open dialogs rather than a new
            // activity.
            drawerLayout.closeDrawer(GravityCompat.START);
            helper.showRatingDialogue();
        } else if (id == R.id.share_us) {
            drawerLayout.closeDrawer(GravityCompat.START);
            helper.shareApp();
        } else if (id == R.id.more_apps) {
            startActivity(new Intent(this, MoreApps.class));
        }

        // Every item also closes the drawer after 500 ms, so it is shut when the user comes back
        // from an opened page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }, 500);

        // Returning true marks the item as handled and selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The shared receiver is released here; the catch covers the case where it was never
            // registered or was already removed.
            unregisterReceiver(V2rayController.statisticsReceiver);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * Replaces the fragment in R.id.container and animates by tab order. Example: from tab 1 to 3
     * it slides in from the right, from 3 to 0 it slides in from the left, and for the same index
     * no animation is set.
     */
    public void replaceFragment(Fragment fragment, int tabIndex) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Determine the animation direction based on the tab index
        if (tabIndex > currentTabIndex) {
            // Sliding to the right (next tab) : left_in_right_out
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (tabIndex < currentTabIndex) {
            // Sliding to the left (previous tab) : right_in_left_out
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        }

        fragmentTransaction.replace(R.id.container, fragment);
        // commit is asynchronous, so the swap happens on a later frame.
        fragmentTransaction.commit();

        currentTabIndex = tabIndex; // Update the current tab index
    }

    public void sendCrashDetailsToServer(String crashReport) {
        // The call is fire-and-forget: a failure is ignored, and a reply body is only read so the
        // response is consumed.
        apiBuilder.getApiClient().newCall(submitCrashReport(helper.getDeviceId(), crashReport)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the crash-report POST; the report goes in a header because the form body is empty.
     */
    private Request submitCrashReport(String deviceId, String crashLog) {
        if (crashLog.isEmpty()) {
            // An empty log is sent as "N/A" so the header is not blank.
            crashLog = "N/A";
        }
        // OkHttp rejects line breaks in header values, so each run of CR/LF becomes one space, for
        // example "a\r\n\nb" becomes "a b".
        crashLog = crashLog.replaceAll("[\\r\\n]+", " ");

        RequestBody formBody = new FormBody.Builder().build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ApiBuilder.API_ENDPOINT_BASE + "/submitCrashReport");
        requestBuilder.post(formBody);
        requestBuilder.addHeader("device-id", deviceId);
        requestBuilder.addHeader("crash-report", crashLog);

        String authorization = helper.GenerateAuthorization();
        requestBuilder.header("Authorization", "Bearer " + authorization);

        return requestBuilder.build();
    }

    /**
     * The reply is closed without being read; a network failure is discarded.
     */
    private void postFCM(String fcmToken) {
        apiBuilder.getApiClient().newCall(updateFCM(helper.getDeviceId(), fcmToken)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.toString();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                response.close();
            }
        });
    }

    /**
     * Builds the FCM update POST; the token and device id go in headers and the form body is
     * empty.
     */
    public Request updateFCM(String deviceId, String fcmToken) {
        RequestBody formBody = new FormBody.Builder().build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ApiBuilder.API_ENDPOINT_BASE + "/updateFCM");
        requestBuilder.post(formBody);
        requestBuilder.addHeader("fcm", fcmToken);
        requestBuilder.addHeader("device-id", deviceId);

        String authorization = helper.GenerateAuthorization();
        requestBuilder.header("Authorization", "Bearer " + authorization);

        return requestBuilder.build();
    }

    /**
     * Loads the OpenConnect native libraries and initializes its profile manager with the
     * application context.
     */
    private void setUpOpenConnect() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        String _abi;

        _abi = Build.SUPPORTED_ABIS[0]; // Check for arm64-v8a

        // Attempt to load the appropriate library based on the Android version
        try {
            // Only when the API level is 29 or higher and the first supported ABI is arm64-v8a
            // does it load openconnect_10; every other device gets openconnect.
            if (currentapiVersion >= 29 && Build.SUPPORTED_ABIS[0].equals("arm64-v8a")) {
                System.loadLibrary("openconnect_10"); // Load for Android 10+ on arm64 devices
            } else {
                System.loadLibrary("openconnect"); // Fallback for other architectures
            }

            System.loadLibrary("stoken"); // Load the stoken library
        } catch (Exception e) {
            e.printStackTrace(); // Handle any errors during library loading
        }

        String.valueOf(currentapiVersion);

        // Initialize necessary components
        ProfileManager.init(this.getApplicationContext());
        synchronized (FragCache.class) {
            new HashMap<>();
        }
    }

    /**
     * Hides the ad containers of the four fragments while the drawer is open and shows them again
     * when it closes.
     */
    public class CustomActionBarDrawerToggle extends ActionBarDrawerToggle {

        public CustomActionBarDrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout,
                                           Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);

            // Each fragment's static ad container getter may return null, so each one is checked
            // before use.
            if (HomeFragment.getAd_container() != null) {
                helper.hideAd(HomeFragment.getAd_container());
            }
            if (ProfileFragment.getAd_container() != null) {
                helper.hideAd(ProfileFragment.getAd_container());
            }
            if (SettingsFragment.getAd_container() != null) {
                helper.hideAd(SettingsFragment.getAd_container());
            }
            if (LocationFragment.getAd_container() != null) {
                helper.hideAd(LocationFragment.getAd_container());
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // Ads are shown again before super.onDrawerClosed runs the toggle's own close
            // handling.
            if (HomeFragment.getAd_container() != null) {
                helper.showAd(HomeFragment.getAd_container());
            }
            if (ProfileFragment.getAd_container() != null) {
                helper.showAd(ProfileFragment.getAd_container());
            }
            if (SettingsFragment.getAd_container() != null) {
                helper.showAd(SettingsFragment.getAd_container());
            }
            if (LocationFragment.getAd_container() != null) {
                helper.showAd(LocationFragment.getAd_container());
            }
            super.onDrawerClosed(drawerView);
        }
    }

    /**
     * Posts the found Play subscription to the server; the response is handled by
     * SubscriptionActivationCallback, which may restart into MainActivity.
     */
    private void activateGooglePlayRenewal(String productId, String buyTime, String endTime, String order) {
        RequestBody formBody = new FormBody.Builder().build();

        String authorization = helper.GenerateAuthorization();

        Request request = new Request.Builder()
                .url(ApiBuilder.API_ENDPOINT_BASE + "/updateGooglePlaySubscription")
                .post(formBody)
                .addHeader("token", productId)
                .addHeader("buy-time", buyTime)
                .addHeader("end-time", endTime)
                .addHeader("payment-method", order)
                .addHeader("device-id", helper.getDeviceId())
                .header("Authorization", "Bearer " + authorization)
                .build();

        new ApiBuilder(this).getApiClient().newCall(request).enqueue(new SubscriptionActivationCallback(this));
    }

    /*

        inits

     */

    private void initServer() {
        // Copies the saved server fields from Helper's stored strings into HomeFragment's static
        // fields, which the connect action reads.
        HomeFragment.V2RAY_CONFIG = helper.getString("V2RAY_CONFIG");
        HomeFragment.TCP_CONFIG = helper.getString("TCP_CONFIG");
        HomeFragment.UDP_CONFIG = helper.getString("UDP_CONFIG");
        HomeFragment.IP_PORT = helper.getString("IP_PORT");
        HomeFragment.TYPE = helper.getString("TYPE");
        HomeFragment.Country = helper.getString("Country");
        HomeFragment.City = helper.getString("City");
        HomeFragment.Flag = helper.getString("Flag");
        HomeFragment.Username = helper.getString("Username");
        HomeFragment.Password = helper.getString("Password");
    }

    /**
     * Picks one v2ray instance at random from those whose mode is "free"; the TCP, UDP and login
     * fields still come from saved values.
     */
    private void initRandomServer() {
        Random random = new Random();

        // For example, with five instances of which two are free, nextInt(2) picks index 0 or 1 of
        // the filtered list.
        List<V2rayInstance> filteredList = ApiBuilder.v2rayInstances.stream().filter(Dashboard::checkFreeMode).collect(Collectors.toList());

        // An empty list returns early, because nextInt(0) would throw.
        if (filteredList.isEmpty()) {
            return; // Handle empty list
        }

        V2rayInstance instance = filteredList.get(random.nextInt(filteredList.size()));

        HomeFragment.V2RAY_CONFIG = instance.getConfig();
        HomeFragment.TCP_CONFIG = helper.getString("TCP_CONFIG");
        HomeFragment.UDP_CONFIG = helper.getString("UDP_CONFIG");
        // TYPE is forced to "v2ray" because the instance came from the v2ray list.
        HomeFragment.TYPE = "v2ray";
        HomeFragment.Country = instance.getName();
        HomeFragment.City = instance.getLocation();
        HomeFragment.Flag = instance.getFlag();
        HomeFragment.Username = helper.getString("Username");
        HomeFragment.Password = helper.getString("Password");

        onResume();
    }

    /*

        predicates

     */

    private static boolean checkFreeMode(V2rayInstance instance) {
        // Putting the constant first keeps a null mode from throwing; it just counts as not free.
        return "free".equals(instance.getMode());
    }

    /*

    consent form

     */
    public void loadForm() {
        // On success handleConsentForm gets the form; a load error only reads the error code, so
        // ads are not started on that path.
        UserMessagingPlatform.loadConsentForm(this, this::handleConsentForm, Dashboard::logFormError);
    }

    //UMP SDKs
    private void handleLoadFormError(FormError error) {
        // Called when the shown form is dismissed; consent may now be settled, so the ads check
        // runs again.
        checkConsentAndInitializeAds();
    }

    /**
     * Shows the form only when the status is REQUIRED. Dismissal, with or without an error, continues
     * to the ads check.
     */
    private void handleConsentForm(ConsentForm consentForm) {
        this.consentForm = consentForm;
        int consentStatus = consentInformation.getConsentStatus();
        if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(this, this::handleLoadFormError);
        } else {
            checkConsentAndInitializeAds();
        }
    }

    /**
     * Ads start once the consent information allows ad requests (consent not required, obtained, or
     * the publisher misconfigured); otherwise this returns without starting them.
     */
    private void checkConsentAndInitializeAds() {
        // ads may be requested once consent is settled
        if (!consentInformation.canRequestAds()) {
            return;
        }
        initializeMobileAdsSdk();
    }

    private void checkFormAvailability() {
        if (consentInformation.isConsentFormAvailable()) {
            loadForm();
        } else {
            checkConsentAndInitializeAds();
        }
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller sees false and starts the SDK.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this, Dashboard::onInitializationStatus);
    }

    //static calbacks
    private static void handleConsentInfoError(FormError error) {
        error.getErrorCode();
    }

    private static void onInitializationStatus(InitializationStatus initializationStatus) {
    }

    private static void logFormError(FormError error) {
        error.getErrorCode();
    }

    /**
     * Returns the insets unconsumed, so child views also receive them.
     */
    private static WindowInsetsCompat padSystemBars(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Same padding as padSystemBars, applied to the main view.
     */
    private static WindowInsetsCompat padSystemBarsAlt(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
