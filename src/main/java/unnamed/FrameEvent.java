/*
 * Holds an optional source that can report whether it is complete.
 */
package unnamed;

public class FrameEvent {
    public Source source;

    public interface Source {
        boolean isComplete();
    }
}
