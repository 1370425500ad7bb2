/*
 * A single-sample image extractor (media3 SingleSampleExtractor) for the image sniffers.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Wraps a SingleSampleExtractor built from a file signature, its byte length and a container MIME
 * type, and forwards init, seek and read to it.
 */
public final class ExtractorFormat {
    public final SingleSampleExtractor extractor;

    public ExtractorFormat(int fileSignature, int fileSignatureLength, String containerMimeType) {
        this.extractor = new SingleSampleExtractor(fileSignature, fileSignatureLength, containerMimeType);
    }

    public final void init(ExtractorOutput output) {
        this.extractor.init(output);
    }

    public final void seek(long position, long timeUs) {
        this.extractor.seek(position, timeUs);
    }

    public final int read(ExtractorInput input, PositionHolder positionHolder) {
        try {
            return this.extractor.read(input, positionHolder);
        } catch (IOException e) {
            // Rethrows the extractor's IOException unchecked, keeping it as the cause, so callers
            // need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
