/*
 * Where log lines with their tag are written.
 */
package unnamed;

public interface LogSink {
    void log(String tag, String message);
}
