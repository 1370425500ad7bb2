/*
 * Receives an ad load's outcome (AdLoadTracker).
 */
package unnamed;

public interface LoadResultSink {
}
