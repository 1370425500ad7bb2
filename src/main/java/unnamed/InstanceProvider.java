/*
 * Supplies an object whenever provide is called.
 */
package unnamed;

public interface InstanceProvider {
    Object provide();
}
