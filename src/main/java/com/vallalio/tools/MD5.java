package com.vallalio.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * @return the MD5 digest of the string's UTF-8 bytes, as 32 lower-case hex digits
     */
    public static String encode(String s) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x keeps the leading zero of bytes below 16 and writes a negative byte unsigned,
            // so -1 gives ff.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
