package com.evlavia.internetaccess.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the server configurations of the app data, which come encrypted under the random key that
 * the same answer hands out: Base64 of a 16-byte IV followed by the AES/CBC/PKCS5 cipher text, the
 * AES-256 key being the SHA-256 of the random key.
 */
public class EncryptionUtility {
    public static String decryptServerConfig(String encrypted, String key) throws Exception {
        byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(Arrays.copyOf(data, 16)));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
