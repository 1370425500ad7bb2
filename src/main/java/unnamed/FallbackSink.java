/*
 * Adds nothing to AbstractSink; it only gives that base a final, concrete type.
 */
package unnamed;

public final class FallbackSink extends AbstractSink {}
