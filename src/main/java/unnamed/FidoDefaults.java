/*
 * Constructs a FlagNamespace named "FIDO" and defines a flag value defaulting to false.
 */
package unnamed;

public final class FidoDefaults implements FlagGroup {
    public static final FlagValue DEFAULT_FLAG;

    static {
        new FlagNamespace("FIDO");
        DEFAULT_FLAG = new FlagValue(Boolean.valueOf(false));
    }
}
