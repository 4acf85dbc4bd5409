/*
 * Decrypts a Base64 string with AES in CBC mode without padding, using the same key bytes as both
 * the cipher key and the IV. It returns the trimmed plaintext, or null when any step throws.
 */
package com.melvifen.by.mvp.utils;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

//AES 解密，密钥同时用作 IV
public class AESUtil {

    private static final String ALGORITHM = "AES";
    private static final String ALGO_AES_CBC_NoPadding = "AES/CBC/NoPadding";
    private static final String TRANSFORMATION = "AES/CBC/NoPadding";

    public static String decrypt(String key, String cipherByte) {
        try {

            // These bytes use the platform default charset and also serve as the IV, which AES
            // requires to be 16 bytes, so only a 16-byte key gets past init.
            byte[] key_IV = key.getBytes();
            byte[] encryptedText = new byte[0];

            // java.util.Base64 exists only from API 26, so older devices fall back to
            // android.util.Base64.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                encryptedText = java.util.Base64.getDecoder().decode(cipherByte);
            } else {
                encryptedText = android.util.Base64.decode(cipherByte, android.util.Base64.DEFAULT);
            }

            Cipher c = Cipher.getInstance(ALGO_AES_CBC_NoPadding);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec(key_IV);
            c.init(Cipher.DECRYPT_MODE, keySpec, iv);
            byte[] decoded = c.doFinal(encryptedText);
            String plaintext = new String(decoded);

            // With no padding, the input must be whole 16-byte blocks; trim removes leading and
            // trailing characters up to U+0020.
            return plaintext.trim();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;

        }
    }
}
