/*
 * Builds a JSON array text that describes the device. Element 0 holds Build properties and the
 * Android ID, and element 1 holds a one-field object with the security summary.
 * getSecurityStatusText asks the native Bridge for root, debugger, hook and device-secure checks
 * and condenses the answers into one string. Each collector owns its own Bridge instance rather
 * than the shared one in ApiResponseDecryptor.
 */
package com.evlavia.internetaccess.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private final Context context;
    public final Bridge bridge;

    public DeviceInfoCollector(Context context) {
        this.context = context;
        this.bridge = new Bridge();
    }

    public String getDeviceInfoJson() {
        try {
            JSONArray jsonArray = new JSONArray();

            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("manufacturer", Build.MANUFACTURER);
            deviceInfo.put("androidVersion", Build.VERSION.RELEASE);
            deviceInfo.put("sdkVersion", Build.VERSION.SDK_INT);
            // The incremental build and the display id are joined with one space into a single
            // field.
            deviceInfo.put("buildNumber", Build.VERSION.INCREMENTAL + " " + Build.DISPLAY);
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null Android ID is stored as "unknown", so the deviceId key is still present.
            deviceInfo.put("deviceId", androidId != null ? androidId : "unknown");
            deviceInfo.put("board", Build.BOARD);
            deviceInfo.put("brand", Build.BRAND);
            deviceInfo.put("device", Build.DEVICE);
            deviceInfo.put("hardware", Build.HARDWARE);
            deviceInfo.put("product", Build.PRODUCT);
            deviceInfo.put("fingerprint", Build.FINGERPRINT);
            deviceInfo.put("host", Build.HOST);
            deviceInfo.put("id", Build.ID);
            deviceInfo.put("type", Build.TYPE);
            deviceInfo.put("user", Build.USER);
            deviceInfo.put("bootloader", Build.BOOTLOADER);

            // Wrapping the ABI array in a JSONArray keeps it as a list in the output instead of a
            // single string.
            deviceInfo.put("supportedAbis", new JSONArray(Build.SUPPORTED_ABIS));

            jsonArray.put(deviceInfo);

            JSONObject securityInfo = new JSONObject();
            securityInfo.put("securityinfo", getSecurityStatusText());
            jsonArray.put(securityInfo);

            return jsonArray.toString();

        } catch (JSONException e) {
            e.getMessage();
        }
        // Reached only after a JSONException, so callers get an empty array text instead of null.
        return "[]";
    }



    /**
     * For example, a rooted device with no debugger, no hook and a failed secure check yields
     * "Rooted: Yes, Device: Compromised". The debugger and hook parts appear only when they are
     * detected. When all four checks come out clean, the result is "Device is secure". An
     * exception from any native call yields "Security check failed".
     */
    public final String getSecurityStatusText() {
        StringBuilder status = new StringBuilder();
        try {

            boolean isRooted = bridge.isDeviceRooted();
            status.append("Rooted: ").append(isRooted ? "Yes" : "No");

            boolean debugger = bridge.isDebuggerAttached();
            if (debugger) status.append(", Debugger: Detected");

            boolean hooked = bridge.isHooked();
            if (hooked) status.append(", Hooked: Detected");

            boolean secure = bridge.isDeviceSecure();
            status.append(", Device: ").append(secure ? "Secure" : "Compromised");

            if (!isRooted && !debugger && !hooked && secure) {
                return "Device is secure";
            }
        } catch (Exception e) {
            e.getMessage();
            return "Security check failed";
        }
        return status.toString();
    }
}
