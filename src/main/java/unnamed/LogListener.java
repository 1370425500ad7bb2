/*
 * Receives a log line with its tag.
 */
package unnamed;

public interface LogListener {
    void log(String tag, String message);
}
