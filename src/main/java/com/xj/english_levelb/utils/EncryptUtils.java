/*
 * Hashes a string with MD5 and writes the 16 digest bytes as 32 uppercase hex characters.
 */
package com.xj.english_levelb.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密
 */
public class EncryptUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * MD5 of the UTF-8 bytes as uppercase hex, e.g. "" -> "D41D8CD98F00B204E9800998ECF8427E".
     */
    public static String encryptMD5ToString(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            char[] hex = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The & 0x0F is needed because >> sign-extends bytes. For 0xD4 (-44), -44 >> 4 is
                // -3, and -3 & 0x0F is 13, giving 'D'; the low nibble 4 gives '4'.
                hex[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0F];
                hex[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0F];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has MD5
            throw new IllegalStateException(e);
        }
    }
}
