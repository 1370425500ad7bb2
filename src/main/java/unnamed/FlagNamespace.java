/*
 * A Play Services flag namespace (e.g. "FIDO").
 */
package unnamed;

public final class FlagNamespace {
    public final String name;

    public FlagNamespace(String name) {
        this.name = name;
    }
}
