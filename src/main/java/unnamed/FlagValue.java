/*
 * A Play Services flag with its default value.
 */
package unnamed;

public final class FlagValue {
    public final Object defaultValue;

    public FlagValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
