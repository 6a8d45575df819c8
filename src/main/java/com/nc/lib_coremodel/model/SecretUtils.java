/*
 * Concatenates the array's strings in order and hashes their UTF-8 bytes; the array itself must
 * not be null, or the loop throws.
 */
package com.nc.lib_coremodel.model;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The request sign: MD5 of the parameter array's entries joined in order, as lower-case hex.
 */
public class SecretUtils {

    public static String jMakeSecretMd5(String[] params) {
        StringBuilder joined = new StringBuilder();
        for (String param : params) {
            // Null entries are skipped, so {"a", null, "b"} signs the same as {"a", "b"}.
            if (param != null) {
                joined.append(param);
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two digits, and a negative byte such as -1 prints as ff, so
                // the 16 digest bytes give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
