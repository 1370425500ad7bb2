/*
 * A side that receives messages on an ads SDK message channel.
 */
package unnamed;

public interface MessageSink {
}
