/*
 * Base of FallbackSink; it declares no members.
 */
package unnamed;

public abstract class AbstractSink {
}
