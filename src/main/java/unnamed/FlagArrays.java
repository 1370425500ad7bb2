/*
 * Shared empty array of the Play Services flag code.
 */
package unnamed;

public final class FlagArrays {
    public static final Object[] EMPTY = new Object[0];
}
