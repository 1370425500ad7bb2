/*
 * Reads the next box from a source, for the container that iterates them.
 */
package unnamed;

import java.io.IOException;

public interface BoxParser {
    Box parseBox(BufferSource source, Object container) throws IOException;
}
