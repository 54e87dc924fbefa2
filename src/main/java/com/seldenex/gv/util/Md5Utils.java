/*
 * Hashes a string with MD5 and renders the digest as lowercase hex; md5 passes the digest bytes to
 * toHex.
 */
package com.seldenex.gv.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String s) {
        // Stays null if MD5 is unavailable, so md5 then returns null.
        String digest = null;
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on it for non-ASCII
            // text.
            algorithm.update(s.getBytes());

            byte[] md5sum = algorithm.digest();
            digest = toHex(md5sum);

        } catch (NoSuchAlgorithmException exp) {
        }

        return digest;
    }

    public static String toHex(byte[] bytes) {
        char hexDigit[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        int i = 0;

        for (byte b : bytes) {
            // Masking turns the signed byte into 0..255. For example, byte -1 becomes 255, which
            // gives "ff".
            v = b & 0xFF;
            // The high nibble is written first, so each byte yields two characters and 16 bytes
            // yield 32.
            hexChars[i++] = hexDigit[v >>> 4 & 0xF];
            hexChars[i++] = hexDigit[v & 0xF];
        }

        return new String(hexChars);
    }
}
