/*
 * A side that posts messages on an ads SDK message channel.
 */
package unnamed;

public interface MessageSource {
}
