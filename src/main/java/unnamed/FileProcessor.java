/*
 * Contract for handling one file with an extra object and Glide Options, returning a boolean.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileProcessor {
    boolean process(Object param, File file, Options options);
}
