/*
 * Holds per-key state for a disk cache that stores valueCount files per key: one length per value,
 * plus a clean path and a temporary path for each. For key "abc" with valueCount 2, the paths are
 * abc.0, abc.0.tmp, abc.1 and abc.1.tmp in the cache directory.
 */
package unnamed;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;

public final class CacheEntry {
    public boolean readable;
    public DiskLruCache.Editor currentEditor;
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        StringBuilder b = new StringBuilder(key);
        b.append('.');
        int truncateTo = b.length();
        for (int i = 0; i < cache.valueCount; i++) {
            b.append(i);
            this.cleanFiles[i] = new File(cache.directory, b.toString());
            b.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, b.toString());
            // Cuts the builder back to "key." so the next index is not appended to the previous
            // name.
            b.setLength(truncateTo);
        }
    }

    public final String lengthsToString() {
        StringBuilder result = new StringBuilder();
        for (long l : this.lengths) {
            // Each length gets a leading space, so {12, 0} gives " 12 0" and zero values give an
            // empty string.
            result.append(' ').append(l);
        }
        return result.toString();
    }
}
