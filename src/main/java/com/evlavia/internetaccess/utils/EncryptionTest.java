/*
 * Runs self-checks on the Bridge AES helpers and ApiResponseDecryptor, and each check reports pass
 * or fail as a boolean instead of throwing. Three checks encrypt a fixed string with a new Bridge
 * and require that decrypting it gives the string back unchanged. The fourth checks three things:
 * ApiResponseDecryptor.decrypt leaves plain JSON alone, it turns Bridge output back into JSON, and
 * shouldDecrypt selects the app's API URL but not an outside one. runAllTests combines the checks,
 * while testSpecificString decrypts caller-supplied text and reports nothing.
 */
package com.evlavia.internetaccess.utils;

import org.json.JSONObject;

public class EncryptionTest {

    private static final String TAG = "EncryptionTest";

    
    /**
     * The non-short-circuit &= makes every check run even after an earlier one fails; the result
     * is true only if all four passed.
     */
    public static boolean runAllTests() {
        boolean allPassed = true;
        allPassed &= testSimpleEncryptDecrypt();
        allPassed &= testJsonEncryptDecrypt();
        allPassed &= testKnownEncryptedValue();
        allPassed &= testApiResponseDecryptor();
        return allPassed;
    }

    
    private static boolean testSimpleEncryptDecrypt() {
        try {
            Bridge bridge = new Bridge();
            String original = "Hello, VPN World!";
            String encrypted = bridge.aesEncrypt(original);
            
            // Null or empty ciphertext counts as failure before decryption is tried.
            if (encrypted == null || encrypted.isEmpty()) {
                return false;
            }
            
            String decrypted = bridge.aesDecrypt(encrypted);
            
            return original.equals(decrypted);
            
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    
    private static boolean testJsonEncryptDecrypt() {
        try {
            Bridge bridge = new Bridge();
            String jsonOriginal = "{\"success\":true,\"message\":\"Data retrieved\",\"data\":{\"servers\":[{\"id\":1,\"name\":\"US Server\"}]}}";
            
            String encrypted = bridge.aesEncrypt(jsonOriginal);
            // If aesEncrypt returned null, this call throws and the catch below reports failure.
            encrypted.length();
            
            String decrypted = bridge.aesDecrypt(encrypted);
            decrypted.length();
            
            return jsonOriginal.equals(decrypted);
            
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    
    private static boolean testKnownEncryptedValue() {
        try {
            Bridge bridge = new Bridge();
            
            String testData = "{\"test\":\"value\"}";
            String encrypted = bridge.aesEncrypt(testData);
            String decrypted = bridge.aesDecrypt(encrypted);
            
            return testData.equals(decrypted);
            
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    
    /**
     * Decrypts the given text and tries to parse it as a JSON object. Null or empty output stops
     * early, and a JSON parse error is ignored. Any other exception is caught, so nothing is
     * thrown and nothing is returned.
     */
    public static void testSpecificString(String encryptedData) {
        try {
            Bridge bridge = new Bridge();
            String decrypted = bridge.aesDecrypt(encryptedData);
            
            if (decrypted == null) {
                return;
            }
            if (decrypted.isEmpty()) {
                return;
            }
            
            try {
                JSONObject json = new JSONObject(decrypted);
                json.toString(2);
            } catch (Exception jsonException) {
            }
            
        } catch (Exception e) {
            e.getMessage();
        }
    }

    
    private static boolean testApiResponseDecryptor() {
        try {
            Bridge bridge = new Bridge();
            
            String rawJson = "{\"success\":true}";
            String result = ApiResponseDecryptor.decrypt(rawJson);
            // Plain JSON must come back exactly as it was passed in.
            if (!rawJson.equals(result)) {
                return false;
            }
            
            String testData = "{\"success\":true,\"data\":{}}";
            String encrypted = bridge.aesEncrypt(testData);
            String hexResponse = encrypted;  
            String decryptedResult = ApiResponseDecryptor.decrypt(hexResponse);
            
            // Only checks that the decrypted response looks like a JSON object, not that it equals
            // testData.
            if (!decryptedResult.startsWith("{")) {
                return false;
            }
            
            boolean shouldLocalhost = ApiResponseDecryptor.shouldDecrypt(bridge.getAPIBaseURL() + "/home/dashboard");
            boolean shouldExternal = ApiResponseDecryptor.shouldDecrypt("https://ipinfo.io/json");
            
            // Passes only when the API base URL path is selected for decryption and the external
            // URL is not.
            return shouldLocalhost && !shouldExternal;
            
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }
}
