/*
 * An extractor input that can be peeked (media3 DefaultExtractorInput).
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

public interface StreamReader extends ExtractorInput {
    @Override
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    @Override
    boolean advancePeekPosition(int length, boolean allowEndOfInput);
}
