/*
 * An event a PlayerHolder listener set delivers: applied to each registered listener.
 */
package unnamed;

public interface Th0 {
    void apply(Object listener);
}
