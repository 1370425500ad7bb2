/*
 * A media format (media3 Format).
 */
package unnamed;

public final class Pn {
}
