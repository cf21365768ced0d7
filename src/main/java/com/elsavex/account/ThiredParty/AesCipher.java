package com.elsavex.account.ThiredParty;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES decryption of the stored licence values: AES/CBC/PKCS5Padding, the AES key is the SHA-256
 * of the key string, and the text is Base64 of the 16-byte IV followed by the ciphertext.
 */
public class AesCipher {
    private static final int IV_LENGTH = 16;

    private final String data;

    private AesCipher(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /**
     * Returns null when the text is empty or cannot be decrypted with this key.
     */
    public static AesCipher decrypt(String key, String text) {
        if (text == null || text.equals("")) {
            return null;
        }
        try {
            byte[] input = Base64.decode(text, Base64.DEFAULT);
            // An input no longer than the IV has no ciphertext, so it returns null before reaching
            // the cipher.
            if (input.length <= IV_LENGTH) {
                return null;
            }
            // A null key throws inside the try and so also returns null.
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(input, 0, IV_LENGTH)));
            byte[] plain = cipher.doFinal(Arrays.copyOfRange(input, IV_LENGTH, input.length));
            return new AesCipher(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.d("AesCipher", "decrypt: " + e.getMessage());
            return null;
        }
    }
}
