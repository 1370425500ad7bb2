/*
 * An IOException carrying a fixed end-of-file message and no cause.
 */
package unnamed;

import java.io.IOException;

public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
