/*
 * A Media3 Extractor that recognises one still-image container by peeking at its leading bytes,
 * and hands parsing to an ExtractorFormat delegate. The formatType passed to the constructor
 * selects both the byte check and the delegate's MIME string: 0 pairs the avif check with
 * image/avif, 1 pairs the heic check with image/heif, and 2 pairs the RIFF check with its own
 * delegate. One 4-byte ByteBufferReader is reused for every comparison, so it is reset before each
 * peek. seek, read and init forward to the delegate in the same way in every branch.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

public final class HeifAvifSniffer implements Extractor {

    public final int formatType;

    public HeifAvifSniffer(int formatType) {
        this.formatType = formatType;
        // Each type gets a fresh 4-byte scratch buffer and a delegate whose first two arguments
        // are -1; only the MIME string differs between them.
        switch (formatType) {
            case 1:
                this.buffer = new ByteBufferReader(4);
                this.delegate = new ExtractorFormat(-1, -1, "image/heif");
                break;
            case 2:
                this.buffer = new ByteBufferReader(4);
                this.delegate = new ExtractorFormat(-1, -1, "");
                break;
            default:
                this.buffer = new ByteBufferReader(4);
                this.delegate = new ExtractorFormat(-1, -1, "image/avif");
                break;
        }
    }

    private final void reset() {
    }

    private final void prepare() {
    }

    private final void close() {
    }
    public final ByteBufferReader buffer;
    public final ExtractorFormat delegate;

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        switch (this.formatType) {
            case 0:
                // 'ftyp' box followed by the 'avif' brand
                StreamReader streamReader = (StreamReader) extractorInput;
                // The first 4 bytes are skipped without being checked. advancePeekPosition and
                // peekFully move only the peek position of a Media3 input, so a failed sniff does
                // not consume any input.
                streamReader.advancePeekPosition(4, false);
                ByteBufferReader byteBufferReader = this.buffer;
                byteBufferReader.reset(4);
                streamReader.peekFully(byteBufferReader.data, 0, 4, false);
                if (byteBufferReader.readUnsignedInt() == 1718909296) {
                    // The buffer is reset so that the next readUnsignedInt reads the newly peeked
                    // bytes from its start. The peek continues straight after the first one, so
                    // bytes 4 to 7 are tested first and bytes 8 to 11 second.
                    byteBufferReader.reset(4);
                    streamReader.peekFully(byteBufferReader.data, 0, 4, false);
                    if (byteBufferReader.readUnsignedInt() == 1635150182) {
                        return true;
                    }
                }
                return false;
            case 1:
                // 'ftyp' box followed by the 'heic' brand
                StreamReader streamReader2 = (StreamReader) extractorInput;
                streamReader2.advancePeekPosition(4, false);
                ByteBufferReader byteBufferReader2 = this.buffer;
                byteBufferReader2.reset(4);
                streamReader2.peekFully(byteBufferReader2.data, 0, 4, false);
                if (byteBufferReader2.readUnsignedInt() == 1718909296) {
                    byteBufferReader2.reset(4);
                    streamReader2.peekFully(byteBufferReader2.data, 0, 4, false);
                    if (byteBufferReader2.readUnsignedInt() == 1751476579) {
                        return true;
                    }
                }
                return false;
            default:
                // 'RIFF' header with the 'WEBP' form type
                ByteBufferReader byteBufferReader3 = this.buffer;
                // Here the first 4 bytes are checked before anything is skipped, and the 4 skipped
                // bytes lie between the two checks, so the tested ranges are bytes 0 to 3 and 8 to
                // 11.
                byteBufferReader3.reset(4);
                byte[] bytes = byteBufferReader3.data;
                StreamReader streamReader3 = (StreamReader) extractorInput;
                streamReader3.peekFully(bytes, 0, 4, false);
                if (byteBufferReader3.readUnsignedInt() == 1380533830L) {
                    streamReader3.advancePeekPosition(4, false);
                    byteBufferReader3.reset(4);
                    streamReader3.peekFully(byteBufferReader3.data, 0, 4, false);
                    if (byteBufferReader3.readUnsignedInt() == 1464156752L) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (this.formatType) {
            case 0:
                this.delegate.seek(position, timeUs);
                return;
            case 1:
                this.delegate.seek(position, timeUs);
                return;
            default:
                this.delegate.seek(position, timeUs);
                return;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) {
        switch (this.formatType) {
            case 0:
                return this.delegate.read(extractorInput, positionHolder);
            case 1:
                return this.delegate.read(extractorInput, positionHolder);
            default:
                return this.delegate.read(extractorInput, positionHolder);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        switch (this.formatType) {
            case 0:
                this.delegate.init(extractorOutput);
                return;
            case 1:
                this.delegate.init(extractorOutput);
                return;
            default:
                this.delegate.init(extractorOutput);
                return;
        }
    }
}
