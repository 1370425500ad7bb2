/*
 * Supplies an object each time provide is called.
 */
package unnamed;

public interface LazyProvider {
    Object provide();
}
