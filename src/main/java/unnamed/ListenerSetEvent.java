/*
 * An event a PlayerHolder listener set delivers: applied to each registered listener.
 */
package unnamed;

public interface ListenerSetEvent {
    void apply(Object listener);
}
