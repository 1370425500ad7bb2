/*
 * A decode failure of one AsyncDecoder variant.
 */
package unnamed;

public final class BytesDecodeError extends DecoderError {
    public BytesDecodeError(String message, Throwable cause) {
        super(message, cause);
    }
}
