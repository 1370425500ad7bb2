/*
 * A failure while loading or parsing media data (media3 HttpDataSourceException / ParserException).
 */
package unnamed;

import java.io.IOException;

public final class ContentException extends IOException {
    public ContentException(String message) {
        super(message);
    }
}
