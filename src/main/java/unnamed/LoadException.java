/*
 * A failure while loading or parsing media data (media3 HttpDataSourceException / ParserException).
 */
package unnamed;

import java.io.IOException;

public final class LoadException extends IOException {
    public LoadException(String message) {
        super(message);
    }
}
