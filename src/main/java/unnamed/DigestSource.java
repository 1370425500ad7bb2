/*
 * A data source whose regions can be hashed: its size and a digest of one region.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSource {
    long getCurrentWeight();

    void mapAndDigest(MessageDigest[] digests, long offset, int length) throws IOException;
}
