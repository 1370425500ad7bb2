/*
 * A decoder failure (media3 DecoderException).
 */
package unnamed;

public class DecoderError extends Exception {
    public DecoderError(String message, Throwable cause) {
        super(message, cause);
    }
}
