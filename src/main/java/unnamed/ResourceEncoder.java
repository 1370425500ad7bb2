package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes a decoded resource to a cache file (glide ResourceEncoder shape); canHandle filters data sources. */
public interface ResourceEncoder {
    boolean encode(Object resource, File file, Options options);

    int getEncodeStrategy(Options options);

    boolean canHandle(DataSource source);
}
