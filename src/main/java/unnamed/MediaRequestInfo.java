/*
 * A media request handed to a SourceFactoryProvider.
 */
package unnamed;

public class MediaRequestInfo {
    public android.os.Bundle extras;
}
