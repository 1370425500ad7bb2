/*
 * Play Services flag constants.
 */
package unnamed;

public final class FlagConstants {
    public static final int defaultCount = 0;
}
