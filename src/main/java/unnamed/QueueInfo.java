/*
 * The play queue a MediaControl reports.
 */
package unnamed;

public class QueueInfo {
}
