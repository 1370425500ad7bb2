/*
 * The disk cache a CacheEntry belongs to: how many files each key holds and where they live.
 */
package unnamed;

import java.io.File;

public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }
}
