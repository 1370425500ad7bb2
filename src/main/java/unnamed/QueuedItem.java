/*
 * An item queued by PlayerHolder.enqueue.
 */
package unnamed;

public interface QueuedItem {
}
