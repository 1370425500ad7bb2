/*
 * A source of bytes a load task reads (media3 DataSource).
 */
package unnamed;

import java.io.Closeable;

public interface LoadSource extends Closeable {
    long open(LoadSpec spec) throws LoadException;

    int read(byte[] buffer, int offset, int length) throws LoadException;
}
