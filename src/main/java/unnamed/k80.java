/*
 * A holder object made by PlayerHolder kind 13.
 */
package unnamed;

public final class k80 {
}
