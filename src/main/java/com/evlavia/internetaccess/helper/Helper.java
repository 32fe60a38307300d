/*
 * Stores and reads per-device state in one private SharedPreferences file, and drives the small
 * dialogs, intents and banner views that depend on that state. Nearly every typed getter and
 * setter goes through getString/putString or getBoolean/putBoolean, so a missing value reads as ""
 * or false. The setters store the app data, and checkForUpdate, showAd and the ad status getters
 * read it back later. Package lists and custom servers are each kept as one JSON array string,
 * which is read whole and rewritten whole on every change.
 */
package com.evlavia.internetaccess.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.evlavia.internetaccess.R;
import com.evlavia.internetaccess.models.AppInfo;
import com.evlavia.internetaccess.models.CustomServerInstance;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The preferences and small UI helpers of the Dashboard screens: the user and the app data the
 * back end sent, the settings, the ad ids, the app lists of split tunneling and gaming mode, the
 * update and rating dialogs, the theme and the language.
 */
public class Helper {
    /**
     * Name of the preferences file. Every Helper opens the same file, so a value written through
     * one instance is visible through any other.
     */
    private static final String PREFS = "helper";
    /**
     * Public so that other code can refer to the blocked-apps entry directly; its value is a JSON
     * array of package names.
     */
    public static final String BLOCKED_APPS_KEY = "blocked_apps";
    private static final String GAMING_APPS_KEY = "gaming_apps";

    private final Context context;
    private final SharedPreferences sharedPreferences;

    public Helper(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- plain values ----

    public String getString(String key) {
        // An absent key reads as "", never null, so callers can compare or parse without a null
        // check.
        return sharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // An absent flag reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    // ---- the user, as the app data gives it ----

    public String getName() {
        return getString(ApiBuilder.KEY_USER_NAME);
    }

    public void setName(String name) {
        putString(ApiBuilder.KEY_USER_NAME, name);
    }

    public String getEmail() {
        return getString(ApiBuilder.KEY_USER_EMAIL);
    }

    public void setEmail(String email) {
        putString(ApiBuilder.KEY_USER_EMAIL, email);
    }

    public boolean isPremium() {
        return getBoolean(ApiBuilder.KEY_USER_IS_PREMIUM);
    }

    public void setIsPremium(boolean isPremium) {
        putBoolean(ApiBuilder.KEY_USER_IS_PREMIUM, isPremium);
    }

    public void setISBanned(boolean isBanned) {
        putBoolean(ApiBuilder.KEY_USER_IS_BANNED, isBanned);
    }

    public void setBannedReason(String reason) {
        putString(ApiBuilder.KEY_USER_BANNED_REASON, reason);
    }

    public String getPremiumBuyTime() {
        return getString(ApiBuilder.KEY_USER_PREMIUM_BUY_TIME);
    }

    public void setPremiumBuyTime(String time) {
        putString(ApiBuilder.KEY_USER_PREMIUM_BUY_TIME, time);
    }

    public String getPremiumEndTime() {
        return getString(ApiBuilder.KEY_USER_PREMIUM_END_TIME);
    }

    public void setPremiumEndTime(String time) {
        putString(ApiBuilder.KEY_USER_PREMIUM_END_TIME, time);
    }

    public String getPaymentMethod() {
        return getString(ApiBuilder.KEY_USER_PAYMENT_METHOD);
    }

    /**
     * The whole days from now until the premium end time (its date, yyyy-MM-dd, before any "T"),
     * as "N Days Remaining"; 0 once it is past or when it cannot be read.
     */
    public String calculateDaysRemaining(String expirationDateStr) {
        // Starts at 0 so that every failure path ends in "0 Days Remaining".
        long days = 0;
        try {
            // Keeps only the date part of a timestamp. A value with no "T" is used whole, and a
            // null input throws here and falls into the catch.
            String date = expirationDateStr.split("T")[0];
            LocalDate end = LocalDate.parse(date);
            // DAYS.between counts whole days and is negative for a past end date, so the clamp
            // turns "3 days ago" into 0. An end date 5 days after today gives "5 Days Remaining".
            days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end));
        } catch (RuntimeException e) {
            days = 0;
        }
        return days + " Days Remaining";
    }

    public void setPaymentMethod(String method) {
        putString(ApiBuilder.KEY_USER_PAYMENT_METHOD, method);
    }

    public String getReferer() {
        return getString(ApiBuilder.KEY_USER_REFERER);
    }

    public String getTotalRefer() {
        return getString(ApiBuilder.KEY_USER_TOTAL_REFER);
    }

    public String getLastRefer() {
        return getString(ApiBuilder.KEY_USER_LAST_REFER);
    }

    public String getTotalReferClaim() {
        return getString(ApiBuilder.KEY_USER_TOTAL_REFER_CLAIM);
    }

    public void setReferer(String referer) {
        putString(ApiBuilder.KEY_USER_REFERER, referer);
    }

    public String getReferCode() {
        return getString(ApiBuilder.KEY_USER_REFER_CODE);
    }

    public void setReferCode(String code) {
        putString(ApiBuilder.KEY_USER_REFER_CODE, code);
    }

    public void setTotalRefer(String total) {
        putString(ApiBuilder.KEY_USER_TOTAL_REFER, total);
    }

    public void setLastRefer(String last) {
        putString(ApiBuilder.KEY_USER_LAST_REFER, last);
    }

    public void setTotalReferClaim(String total) {
        putString(ApiBuilder.KEY_USER_TOTAL_REFER_CLAIM, total);
    }

    public String getRegisterTime() {
        return getString(ApiBuilder.KEY_USER_REGISTER_TIME);
    }

    public void setRegisterTime(String time) {
        putString(ApiBuilder.KEY_USER_REGISTER_TIME, time);
    }

    public void setLastConnectedServer(String server) {
        putString(ApiBuilder.KEY_USER_LAST_CONNECTED_SERVER, server);
    }

    /** The crash report the back end holds, "null" when there is none. */
    public String getCrashReport() {
        // The default here is the four-character text "null", not a Java null and not "", so
        // callers must compare against that string.
        return sharedPreferences.getString(ApiBuilder.KEY_USER_CRASH_REPORT, "null");
    }

    public void setCrashReport(String report) {
        putString(ApiBuilder.KEY_USER_CRASH_REPORT, report);
    }

    public void setLastReview(String review) {
        putString(ApiBuilder.KEY_USER_LAST_REVIEW, review);
    }

    public void setIsRooted(String isRooted) {
        putString(ApiBuilder.KEY_USER_IS_ROOTED, isRooted);
    }

    public void setConnectionDuration(String duration) {
        putString(ApiBuilder.KEY_USER_LAST_CONNECTION_DURATION, duration);
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null, and the empty string keeps the token payload well formed;
        // it then starts with ":".
        return id == null ? "" : id;
    }

    /**
     * The Bearer token of the Dashboard API: "device id:seconds:HMAC-SHA256 of both" under the key
     * that the native settings give.
     */
    public String GenerateAuthorization() {
        String key = ApiBuilder.EncryptionKeyExtras;
        // The key from ApiBuilder is used when present; otherwise NativeEncryption supplies it.
        if (key == null) key = new NativeEncryption().getEncryptionKeyExtras();
        // Seconds since the epoch, so two calls within the same second produce the same payload
        // and signature.
        String payload = getDeviceId() + ":" + System.currentTimeMillis() / 1000;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            // Each byte of the 32-byte HMAC-SHA256 result becomes two lowercase hex digits, giving
            // a 64-character signature.
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            // The result has three colon-separated parts: device id, seconds, signature.
            return payload + ":" + hex;
        } catch (Exception e) {
            // Wraps a missing algorithm or a bad key in an unchecked exception, so callers get a
            // runtime failure instead of a checked one.
            throw new IllegalStateException(e);
        }
    }

    public boolean isValidEmail(String email) {
        // A null address returns false before the pattern is applied.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---- connections and rating ----

    public int getTotalConnection() {
        return sharedPreferences.getInt("total_connection", 0);
    }

    public void incrementTotalConnection() {
        // Reads then writes the counter, so 4 becomes 5; a missing counter starts from 0 and
        // becomes 1.
        sharedPreferences.edit().putInt("total_connection", getTotalConnection() + 1).apply();
    }

    /** Asks for a rating in the store; rating or not, it is asked once. */
    public void showRatingDialogue() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_us, (d, w) -> {
                    // The flag is set before the store opens, and the negative button sets the
                    // same flag.
                    putBoolean("HAS_RATED", true);
                    openStore();
                })
                .setNegativeButton(R.string.later, (d, w) -> putBoolean("HAS_RATED", true))
                .show();
    }

    private void openStore() {
        // Built in advance as the web fallback for devices with no app that handles market: links.
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Reached only when no activity accepts the market: intent.
            context.startActivity(new Intent(Intent.ACTION_VIEW, page));
        }
    }

    /** Opens a Telegram chat with id. */
    public void openTelegram(String id) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/" + id)));
    }

    /** Opens a mail to address with subject. */
    public void sendEmail(String address, String subject) {
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps; the subject travels as
        // an extra.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)).putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(Intent.createChooser(mail, context.getString(R.string.contact_us)));
    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // The chooser lets the user pick any app that takes plain text.
        context.startActivity(Intent.createChooser(share, context.getString(R.string.app_name)));
    }

    // ---- update and maintenance, as the app data gives them ----

    public void setUpdateAlertTitle(String title) {
        putString("update_title", title);
    }

    public void setUpdateAlertMessage(String message) {
        putString("update_message", message);
    }

    public void setUpdateYesButton(String text) {
        putString("update_yes", text);
    }

    public void setUpdateNoButton(String text) {
        putString("update_no", text);
    }

    public void setUpdateNewVC(String versionCode) {
        putString("update_version_code", versionCode);
    }

    public void setUpdateForceUpdate(boolean force) {
        putBoolean("update_force", force);
    }

    public void setUpdateChannel(String channel) {
        putString("update_channel", channel);
    }

    public void setUpdateApkLink(String link) {
        putString("update_link", link);
    }

    public boolean getUpdateMaintenance() {
        return getBoolean("update_maintenance");
    }

    public void setUpdateMaintenance(boolean maintenance) {
        putBoolean("update_maintenance", maintenance);
    }

    /**
     * Offers the update when the app data names a newer version than this one; a forced update can
     * only be taken, or the screen left.
     */
    public void checkForUpdate() {
        long current;
        try {
            // The installed version code; if the package cannot be found, no dialog is shown.
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        long offered;
        try {
            // A missing version code reads as "", which fails to parse, so no dialog is shown;
            // surrounding spaces are trimmed first.
            offered = Long.parseLong(getString("update_version_code").trim());
        } catch (NumberFormatException e) {
            return;
        }
        // Only a strictly newer version prompts: with installed version 12, a stored "15" shows
        // the dialog and "12" does not.
        if (offered <= current) return;
        boolean force = getBoolean("update_force");
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(getString("update_title"))
                .setMessage(getString("update_message"))
                .setCancelable(!force)
                .setPositiveButton(getString("update_yes"), (d, w) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString("update_link")))))
                .setNegativeButton(getString("update_no"), (d, w) -> {
                    // On a forced update, refusing closes the screen, but only when the context is
                    // an Activity. A non-forced refusal just dismisses the dialog.
                    if (force && context instanceof Activity) ((Activity) context).finish();
                });
        builder.show();
    }

    // ---- ads ----

    public String getInterstitialAdId() {
        return getString("interstitial_id");
    }

    public void putInterstitialAdId(String id) {
        putString("interstitial_id", id);
    }

    public boolean getInterstitialAdStatus() {
        // Only "true" turns the ad on, in any letter case; "", "1" or "yes" all read as off.
        return "true".equalsIgnoreCase(getString("interstitial_on"));
    }

    public void putInterstitialAdStatus(String on) {
        putString("interstitial_on", on);
    }

    public String getRewardedAdId() {
        return getString("rewarded_id");
    }

    public void putRewardedAdId(String id) {
        putString("rewarded_id", id);
    }

    public boolean getRewardedAdStatus() {
        // Same rule as the interstitial status: only "true", in any letter case, turns it on.
        return "true".equalsIgnoreCase(getString("rewarded_on"));
    }

    public void putRewardedAdStatus(String on) {
        putString("rewarded_on", on);
    }

    public void putBannerAdId(String id) {
        putString("banner_id", id);
    }

    public void putBannerAdStatus(String on) {
        putString("banner_on", on);
    }

    public void putNativeAdId(String id) {
        putString("native_id", id);
    }

    public void putNativeAdStatus(String on) {
        putString("native_on", on);
    }

    /** The banner, for a user who is not premium, when the app data turns banners on. */
    public void showAd(LinearLayout layout) {
        // Premium users never get a banner, and a missing or non-"true" banner_on also hides it.
        if (isPremium() || !"true".equalsIgnoreCase(getString("banner_on"))) {
            hideAd(layout);
        } else {
            loadBannerAndSetAd(layout, AdSize.BANNER);
        }
    }

    public void loadBannerAndSetAd(LinearLayout layout, AdSize size) {
        // A null container is ignored, so callers may pass a layout that is absent from the
        // current screen.
        if (layout == null) return;
        AdView adView = new AdView(context);
        adView.setAdSize(size);
        adView.setAdUnitId(getString("banner_id"));
        // Clearing first means repeated calls replace the banner instead of stacking new ones.
        layout.removeAllViews();
        layout.addView(adView);
        layout.setVisibility(View.VISIBLE);
        // The ad is requested only after the view is attached and visible.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void hideAd(LinearLayout layout) {
        if (layout == null) return;
        // GONE also removes the empty container's space from the layout.
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
    }

    // ---- look and language ----

    /** Light or dark, as the white mode setting says. */
    public void setTheme() {
        // The flag defaults to false, so an unset switch gives the dark theme; only a set flag
        // gives the light one.
        AppCompatDelegate.setDefaultNightMode(getBoolean("settings.white_mode_switch")
                ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    }

    /** The flag of a country code (a drawable named flag_<code>), or a plain one. */
    public Drawable getFlagDrawable(String countryCode) {
        // A code such as "US" becomes "flag_us"; a null code gives "flag_", which has no matching
        // drawable.
        String name = "flag_" + (countryCode == null ? "" : countryCode.toLowerCase(Locale.ROOT));
        // getIdentifier returns 0 when no drawable has that name.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // Any code without a bundled flag falls back to the placeholder.
        return ContextCompat.getDrawable(context, id != 0 ? id : R.drawable.flag_placeholder);
    }

    public String getLanguageName() {
        // Defaults to "English" when no language has been picked.
        return sharedPreferences.getString("language_name", "English");
    }

    /** Picks a language: its name, and json, the translations that getTranslatedText reads. */
    public void setLanguage(String name, String json) {
        // One edit writes both entries, so the name and its translations are applied together.
        sharedPreferences.edit().putString("language_name", name).putString("language_json", json).apply();
    }

    public String getTranslatedText(String key, String defaultValue) {
        try {
            // An unset language gives "", which is not valid JSON; the exception falls through to
            // defaultValue. A key missing from the object also yields defaultValue.
            return new JSONObject(getString("language_json")).optString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // ---- app lists (split tunneling, gaming mode) and custom servers ----

    private ArrayList<String> packages(String key) {
        // Gson returns null for an empty string, and that happens whenever the key was never
        // written.
        ArrayList<String> list = new Gson().fromJson(getString(key), new TypeToken<ArrayList<String>>() {}.getType());
        // Callers always get a mutable list they can add to and save back.
        return list == null ? new ArrayList<>() : list;
    }

    private void savePackages(String key, ArrayList<String> list) {
        // Replaces the whole stored array with the given list.
        putString(key, new Gson().toJson(list));
    }

    public ArrayList<String> getBlockedAppPackageNames() {
        return packages(BLOCKED_APPS_KEY);
    }

    public boolean isAppBlocked(AppInfo app) {
        // Reads and parses the stored list on every call, so the check reflects the latest save.
        return getBlockedAppPackageNames().contains(app.getPackageName());
    }

    public void addBlockedApp(AppInfo app) {
        ArrayList<String> list = getBlockedAppPackageNames();
        // The contains check keeps the list free of duplicates, and adding an app twice still
        // rewrites the same list.
        if (!list.contains(app.getPackageName())) list.add(app.getPackageName());
        savePackages(BLOCKED_APPS_KEY, list);
    }

    public void removeBlockedApp(AppInfo app) {
        ArrayList<String> list = getBlockedAppPackageNames();
        // Removes by value, not by index, because the argument is a String; removing an app that
        // is absent changes nothing.
        list.remove(app.getPackageName());
        savePackages(BLOCKED_APPS_KEY, list);
    }

    public ArrayList<String> getGamingAppPackageNames() {
        return packages(GAMING_APPS_KEY);
    }

    public boolean isGameAdded(AppInfo app) {
        return getGamingAppPackageNames().contains(app.getPackageName());
    }

    public void addGamingApp(AppInfo app) {
        ArrayList<String> list = getGamingAppPackageNames();
        // Same no-duplicates rule as the blocked list, but on the gaming entry.
        if (!list.contains(app.getPackageName())) list.add(app.getPackageName());
        savePackages(GAMING_APPS_KEY, list);
    }

    public void removeGamingApp(AppInfo app) {
        ArrayList<String> list = getGamingAppPackageNames();
        // Removes the package name by value; an absent name leaves the list unchanged.
        list.remove(app.getPackageName());
        savePackages(GAMING_APPS_KEY, list);
    }

    /** Keeps the package names of the device's apps, as the games picker found them. */
    public void saveDeviceAllApps(ArrayList<AppInfo> apps) {
        ArrayList<String> names = new ArrayList<>();
        // Duplicates in the input are kept, and the stored list replaces any earlier one.
        for (AppInfo app : apps) names.add(app.getPackageName());
        savePackages("device_apps", names);
    }

    public ArrayList<CustomServerInstance> getCustomServerInstances() {
        // Custom servers are stored as one JSON array whose elements Gson maps onto
        // CustomServerInstance fields.
        ArrayList<CustomServerInstance> list = new Gson().fromJson(getString("custom_servers"),
                new TypeToken<ArrayList<CustomServerInstance>>() {}.getType());
        // An unset entry gives an empty, mutable list instead of null.
        return list == null ? new ArrayList<>() : list;
    }
}
