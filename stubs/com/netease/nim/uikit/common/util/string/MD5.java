/*
 * Stand-in for MD5 of the NetEase IM UIKit, which no registry serves: the MD5 digest of a text, in lower-case hex.
 */
package com.netease.nim.uikit.common.util.string;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /** The text is encoded in the named charset, in UTF-8 when the name is empty. */
    public static String MD5Encode(String origin, String charsetName) {
        Charset charset = charsetName == null || charsetName.isEmpty() ? StandardCharsets.UTF_8
                : Charset.forName(charsetName);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(origin.getBytes(charset))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
