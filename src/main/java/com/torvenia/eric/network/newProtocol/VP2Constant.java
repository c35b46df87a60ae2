/*
 * Turns a request's parameters, endpoint path and timestamp into the lowercase hex MD5 string that
 * VP2Api sends as its hash query value.
 */
package com.torvenia.eric.network.newProtocol;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Request signing of the second protocol (see VP2Api).
 */
public class VP2Constant {

    /**
     * MD5 hex over the parameters in the map's own order (callers pass a TreeMap, so sorted by key)
     * as key=value pairs joined by '&', then the endpoint path, then the timestamp sent with the
     * request. params may be null for requests without parameters.
     * Only these inputs are hashed; the code holds no key of its own.
     */
    public static String signature(Map<String, String> params, String path, long timestamp) {
        // Example: a TreeMap {limit=10, offset=0, type=1}, path "missions/missions" and timestamp
        // 1500 build "limit=10&offset=0&type=1missions/missions1500"; the path follows the last
        // pair with no separator.
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // '&' goes only between pairs, never before the first or after the last.
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        // With null or empty params the text is just path and timestamp, e.g.
        // "missions/achievements1500".
        builder.append(path).append(timestamp);
        return md5Hex(builder.toString());
    }

    private static String md5Hex(String text) {
        try {
            // The text is encoded as UTF-8 before hashing, so non-ASCII values hash by their UTF-8
            // bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x pads to two
                // digits: byte -1 gives "ff" and byte 5 gives "05", so the 16-byte digest always
                // yields 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this branch is not expected to
            // run; it is rethrown unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
