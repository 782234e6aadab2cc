package com.bugfender.sdk.cache.key;

import com.bugfender.sdk.internal.cache.HexUtils;
import com.bugfender.sdk.internal.core.io.text.TextEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import support.internal.common.util.JsonUtils;

/**
 * Pairs a label with a partial SHA-256 hash of a text.
 */
public class HashedLabel {
    // The first 10 characters of the encoded SHA-256 digest of the hashed text
    public final String hash;
    // The plain text label
    public final String label;

    /**
     * The first argument is the text to digest, not a finished hash. A null value throws. If
     * SHA-256 is unavailable, the stored hash falls back to an empty string.
     */
    public HashedLabel(String text, String label) {
        this.label = label;

        String computedHash;
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            computedHash = HexUtils.toHexString(sha.digest(text.getBytes(TextEncoding.CHARSET)));
            computedHash = computedHash.substring(0, 10);
        } catch (NoSuchAlgorithmException e) {
            JsonUtils.logException(e);
            computedHash = "";
        }
        this.hash = computedHash;
    }
}
