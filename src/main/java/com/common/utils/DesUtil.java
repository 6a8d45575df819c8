package com.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) with the app's fixed key: the server sends stream URLs as Base64 text
 * of this cipher.
 */
public class DesUtil {
    private static final String KEY = "nc#video";

    public static String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        // Input that is not valid Base64 throws IllegalArgumentException. A wrong ciphertext
        // length or bad padding throws from doFinal. The plaintext is read as UTF-8.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
