/*
 * Loads a whole data source into memory as one byte array. load reads until end of stream or until
 * cancelLoad sets the volatile flag, which another thread can set while the read loop is running.
 * Only a load that was not cancelled publishes its bytes in result.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.Chunk;

import java.io.IOException;
import java.util.Arrays;

public final class CacheLoadTask extends Chunk {
    public byte[] buffer = new byte[0];
    public volatile boolean cancelled;
    public byte[] result;

    public CacheLoadTask(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSource, dataSpec, type, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(this.dataSpec);
            int read = 0;
            int length = 0;
            // Read in 16 KiB chunks, growing the buffer as needed
            while (read != C.RESULT_END_OF_INPUT && !this.cancelled) {
                byte[] buffer = this.buffer;
                // Before each read, the buffer is made to have at least 16384 free bytes. For
                // example, with 10000 bytes held in a 16384-byte buffer, it grows to 32768.
                if (buffer.length < length + 16384) {
                    this.buffer = Arrays.copyOf(buffer, buffer.length + 16384);
                }
                read = this.dataSource.read(this.buffer, length, 16384);
                if (read != C.RESULT_END_OF_INPUT) {
                    length += read;
                }
            }
            // A cancelled load leaves result unset, even if some bytes were read.
            if (!this.cancelled) {
                // The copy trims the buffer to the bytes actually read, so result has no unused
                // capacity.
                this.result = Arrays.copyOf(this.buffer, length);
            }
        } finally {
            // The source is closed whether the load finished, was cancelled or threw.
            IoUtil.closeQuietly(this.dataSource);
        }
    }
}
