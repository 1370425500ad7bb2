/*
 * The media source a SourceFactoryProvider builds for a request.
 */
package unnamed;

public class MediaSourceHolder {
}
