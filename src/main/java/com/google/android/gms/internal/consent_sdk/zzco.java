/*
 * Builds a timestamped zzif request that describes the app, a fixed version message, the device,
 * the installed package and stored experiment ids. for_ fills a zzgy with the caller's status, id
 * and timestamp, then adds values looked up through the Application. The manifest app id and the
 * version, device and package messages are cached in fields after the first success, so later
 * calls reuse them and a failed lookup is retried on the next call. Experiment ids are re-read
 * from default shared preferences on every call.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class zzco {
    public final Application for_;
    public zzgt try__2 = null;
    public String else_ = null;
    public zzha new_;
    public zzgw case_;

    public zzco(Application application) {
        this.for_ = application;
    }

    public final zzif for_(int appStatus, String appId, long timestamp) {
        zzid response = zzif.switch_();
        zzgu record = zzhc.switch_();
        zzgx app = zzgy.switch_();
        app.class_(appStatus);

        if (appId != null) {
            app.break_(appId);
        }

        // Zero or negative timestamps are left out of the app message.
        if (timestamp > 0) {
            app.catch_(timestamp);
        }

        record.final_((zzgy) app.case_());

        String adId = this.else_;
        if (adId == null) {
            ApplicationInfo appInfo = null;

            try {
                Application app2 = this.for_;
                PackageManager pm = app2.getPackageManager();
                String pkg = app2.getPackageName();
                appInfo = pm.getApplicationInfo(pkg, 128);
            } catch (PackageManager.NameNotFoundException e) {
                // No-op
            }

            // Missing meta-data leaves else_ null, so the lookup repeats on the next call and no
            // id is added.
            if (appInfo != null && appInfo.metaData != null) {
                this.else_ = appInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            }

            TextUtils.isEmpty(this.else_);

            adId = this.else_;
        }

        if (adId != null) {
            record.catch_(adId);
        }

        zzha sdkVV = this.new_;
        if (sdkVV == null) {
            zzgz sdkBuilder = zzha.switch_();
            sdkBuilder.break_("4.0.0");
            sdkVV = (zzha) sdkBuilder.case_();
            this.new_ = sdkVV;
        }

        record.super_(sdkVV);

        zzgw sdkInfo = this.case_;
        if (sdkInfo == null) {
            zzgv deviceBuilder = zzgw.switch_();
            deviceBuilder.break_(Build.VERSION.SDK_INT);
            deviceBuilder.catch_(Build.MODEL);
            deviceBuilder.const_(3);
            deviceBuilder.class_(Build.VERSION.RELEASE);
            sdkInfo = (zzgw) deviceBuilder.case_();
            this.case_ = sdkInfo;
        }

        record.const_(sdkInfo);

        zzgt packageData = this.try__2;
        if (packageData == null) {
            Application app3 = this.for_;
            String pkgName = app3.getPackageName();
            PackageInfo packageInfo = null;

            try {
                PackageManager pm = app3.getPackageManager();
                packageInfo = pm.getPackageInfo(pkgName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // No-op
            }

            // If the package cannot be found, try__2 stays null and no package message is
            // attached.
            if (packageInfo != null) {
                zzgs msgBuilder = zzgt.switch_();
                // API 28 and later report the long version code, and older releases use the int
                // versionCode, so 42 becomes the string "42".
                long versionValue = Build.VERSION.SDK_INT >= 28
                        ? packageInfo.getLongVersionCode()
                        : packageInfo.versionCode;
                msgBuilder.catch_(Long.toString(versionValue));
                msgBuilder.break_(pkgName);
                this.try__2 = (zzgt) msgBuilder.case_();
            }

            packageData = this.try__2;
        }

        if (packageData != null) {
            record.class_(packageData);
        }

        String eids = PreferenceManager.getDefaultSharedPreferences(this.for_)
                .getString("UMP_eids", "");

        // Each piece the splitter yields from the stored comma-separated string is added as its
        // own entry. An absent or empty value adds none.
        if (eids != null && !eids.isEmpty()) {
            // Comma-separated list of experiment ids
            for (String part : (Iterable<String>) zzdo.for_(',').new_(eids)) {
                record.break_(part);
            }
        }

        response.break_((zzhc) record.case_());
        // The outer response is stamped with the wall-clock time of the build, separate from the
        // timestamp argument.
        response.catch_(System.currentTimeMillis());
        return (zzif) response.case_();
    }
}
