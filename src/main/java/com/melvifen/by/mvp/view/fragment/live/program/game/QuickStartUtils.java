/*
 * Takes eight hex characters from an MD5 digest, and makes random user IDs by applying that to a
 * random UUID.
 */
package com.melvifen.by.mvp.view.fragment.live.program.game;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class QuickStartUtils {


    public static String md5Hex8(String src) {
        byte[] b;
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            b = md.digest(src.getBytes());
        } catch (NoSuchAlgorithmException e) {
            return src;
        }
        // Signum 1 reads the digest as unsigned, so no minus sign appears, but leading zeros are
        // lost.
        String ret = new BigInteger(1, b).toString(16);
        // left-pad the hex digest to 32 characters
        while (ret.length() < 32) {
            ret = String.format("0%s", ret);
        }
        // Returns hex characters 8 through 15.
        return ret.substring(8, 16);
    }

    public static String genUserID() {
        return md5Hex8(UUID.randomUUID().toString());
    }
}
