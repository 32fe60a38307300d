/*
 * Builds HS256-signed tokens in the three-part JSON Web Token format. The parts are a Base64url
 * header, a Base64url payload and an HMAC-SHA256 signature over the first two, joined by dots.
 * createToken copies the caller's fields into a new payload, adds issued-at, expiry and subject
 * claims, and signs the result with the secret field. Failures are rethrown as RuntimeException,
 * so callers face no checked exceptions.
 */
package com.evlavia.internetaccess.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class JWTUtil {
    /**
     * The signing key is the UTF-8 encoding of this string.
     */
    public final String secret;

    public JWTUtil() {
        secret = "YOUR_JWT_SECRET";
    }

    /**
     * expirationTime is in seconds and is added to the current epoch second; for example, 3600 at
     * time 1000000 gives an exp of 1003600.
     */
    public String createToken(JSONObject data, int expirationTime) {
        try {
            JSONObject header = new JSONObject();
            header.put("alg", "HS256");

            JSONObject payload = new JSONObject();
            copyJson(data, payload);
            long currentTime = System.currentTimeMillis() / 1000;
            // These claims are set after the copy, so any iat, exp or sub in the caller's data is
            // overwritten.
            payload.put("iat", currentTime);
            payload.put("exp", currentTime + expirationTime);
            payload.put("sub", "Access");

            String encodedHeader = base64UrlEncode(header.toString());
            String encodedPayload = base64UrlEncode(payload.toString());

            String signature = hmacSha256(encodedHeader + "." + encodedPayload, secret);

            return encodedHeader + "." + encodedPayload + "." + signature;
        } catch (Exception e) {
            e.getMessage();
            throw new RuntimeException("Failed to generate JWT token", e);
        }
    }

    /**
     * Takes the payload as JSON object text; text that is not a JSON object surfaces as a
     * RuntimeException.
     */
    public String createToken(String json, int expirationTime) {
        try {
            return createToken(new JSONObject(json), expirationTime);
        } catch (JSONException e) {
            throw new RuntimeException("Failed to generate JWT token", e);
        }
    }

    /**
     * Uses the URL-safe alphabet with padding and line breaks removed, which is the encoding the
     * token parts need.
     */
    public final String base64UrlEncode(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public final String hmacSha256(String data, String key)
            throws InvalidKeyException, NoSuchAlgorithmException {
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(secretKey);
        byte[] hmacBytes = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(hmacBytes,
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * names() returns null for an object with no keys, which the early return handles.
     */
    public final void copyJson(JSONObject from, JSONObject to) throws JSONException {
        if (from.names() == null) {
            return;
        }
        for (int i = 0; i < from.names().length(); i++) {
            String key = from.names().getString(i);
            to.put(key, from.get(key));
        }
    }
}
