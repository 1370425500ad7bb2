package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/** Hashes a text to a fixed number of bytes (MD5, cut to length). */
public final class StringHasher {
    public final int length;

    public StringHasher(int length) {
        this.length = length;
    }

    public byte[] hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return Arrays.copyOf(digest, Math.min(length, digest.length));
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }
}
