/*
 * A constraint controller handed out by eA.
 */
package unnamed;

public interface dA {
}
