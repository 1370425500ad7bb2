/*
 * Supplies the player a PlayerBuilder builds.
 */
package unnamed;

public interface PlayerProvider {
    Object get();
}
