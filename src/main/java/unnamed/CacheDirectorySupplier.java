package unnamed;

import java.io.File;

/** Supplies a disk cache directory and drops entries removed from the cache. */
public interface CacheDirectorySupplier {
    File getCacheDirectory();

    void onRemoved(RemovalEvent event);
}
