/*
 * A callback taking one untyped value through accept.
 */
package unnamed;

public interface StateListener {
    void accept(Object value);
}
