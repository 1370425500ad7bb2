/*
 * Single-method contract that maps a MediaRequestInfo to a MediaSourceHolder.
 */
package unnamed;

public interface SourceFactoryProvider {
    MediaSourceHolder provideMediaSource(MediaRequestInfo request);
}
