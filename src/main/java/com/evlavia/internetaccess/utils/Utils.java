/*
 * Static URL checks built on Android's Uri parser. Each rejects null, blank or unparsable input,
 * non-https schemes and links to executable-looking files.
 */
package com.evlavia.internetaccess.utils;

import android.net.Uri;

import java.util.Locale;
import java.util.regex.Pattern;

public abstract class Utils {
    public static final Pattern executablePattern = Pattern.compile("(?i)\\.(apk|dex|jar|so)(?:\\?|#|$)");

    public static boolean isAllowedUrl(String urlString) {
        Uri uri = parseUri(urlString);
        if (uri == null) return false;

        String scheme = uri.getScheme();
        if (scheme == null) return false;

        scheme = scheme.toLowerCase(Locale.US);
        if (!"https".equals(scheme) && !"market".equals(scheme)) return false;

        String cleaned = urlString.trim();
        if (executablePattern.matcher(cleaned).find()) return false;

        // market links need no host, but https links must name a non-blank host.
        if ("market".equals(scheme)) return true;

        String host = uri.getHost();
        return host != null && !host.trim().isEmpty();
    }

    /**
     * Like isAllowedUrl, but only https is accepted and the host is not checked.
     */
    public static boolean isSecureHttpsUrl(String urlString) {
        Uri uri = parseUri(urlString);
        if (uri == null) return false;

        String scheme = uri.getScheme();
        if (scheme == null) return false;

        if (!"https".equals(scheme.toLowerCase(Locale.US))) return false;

        String cleaned = urlString.trim();
        return !executablePattern.matcher(cleaned).find();
    }

    public static Uri parseUri(String urlString) {
        if (urlString == null) return null;

        String cleaned = urlString.trim();
        if (cleaned.isEmpty()) return null;

        try {
            return Uri.parse(cleaned);
        } catch (Exception ignored) {
            return null;
        }
    }
}
