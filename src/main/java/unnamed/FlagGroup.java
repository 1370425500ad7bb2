/*
 * A Play Services flag group (FidoDefaults).
 */
package unnamed;

public interface FlagGroup {
}
