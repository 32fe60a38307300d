/*
 * Checks whether a URL points at the API base URL supplied by the native Bridge, and turns Base64
 * response bodies back into JSON. decryptIfEncrypted returns JSON input as it is and calls
 * aesDecrypt only on text that looks like Base64. It keeps the decrypted text only when that text
 * parses as JSON; every other outcome, including an exception, returns the original input.
 * getBridge lazily builds one shared Bridge under the class lock.
 */
package com.evlavia.internetaccess.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiResponseDecryptor {
    /**
     * Created on the first getBridge call; because the field is public and not final, other code
     * can also replace it.
     */
    public static Bridge bridge;

    public static synchronized Bridge getBridge() {
        if (bridge == null) {
            bridge = new Bridge();
        }
        return bridge;
    }

    // True for requests to the API base URL, excluding IP lookup endpoints
    public static boolean isApiUrl(String url) {
        // For example, a URL under the base URL that ends in /ipinfo is already rejected by the
        // "/ip" check.
        return url != null && !url.isEmpty() && url.startsWith(getBridge().getAPIBaseURL()) && !url.contains("/ip")
                && !url.contains("ipinfo") && !url.contains("ipapi") && !url.contains("geoip");
    }

    public static String decryptIfEncrypted(String input) {
        if (input == null || input.isEmpty()) return input;

        // The JSON check runs first, so plain responses never reach the native call.
        if (isJson(input)) return input;

        if (isBase64(input)) {
            try {
                String decrypted = getBridge().aesDecrypt(input.trim());

                // Empty output or output that is not JSON counts as a failed decode, so the caller
                // gets the raw input back.
                if (decrypted == null || decrypted.isEmpty()) return input;
                if (!isJson(decrypted)) {
                    String preview = decrypted.substring(0, Math.min(100, decrypted.length()));
                    return input;
                }
                return decrypted;
            } catch (Exception e) {
                e.getMessage();
                return input;
            }
        }
        return input;
    }

    public static boolean isJson(String input) {
        if (input == null || input.isEmpty()) return false;
        String trimmed = input.trim();
        if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) return false;

        try {
            if (trimmed.startsWith("{")) {
                new JSONObject(trimmed);
            } else {
                new JSONArray(trimmed);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean isBase64(String input) {
        if (input == null || input.isEmpty()) return false;
        String trimmed = input.trim();
        // Any JSON punctuation rules the text out before the regex runs. The regex accepts only
        // letters, digits, '+', '/' and '=', so whitespace inside the trimmed text also fails.
        if (trimmed.contains("{") || trimmed.contains("}") ||
                trimmed.contains(":") || trimmed.contains("[") ||
                trimmed.contains("]")) return false;
        return trimmed.matches("^[A-Za-z0-9+/=]+$");
    }
}
