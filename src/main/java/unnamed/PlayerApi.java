/*
 * A player (media3 Player), as PlayerHolder's player role.
 */
package unnamed;

public interface PlayerApi {
}
