/*
 * A decode failure of one AsyncDecoder variant.
 */
package unnamed;

public final class ChunkDecodeError extends DecoderError {
    public ChunkDecodeError(String message, Throwable cause) {
        super(message, cause);
    }
}
