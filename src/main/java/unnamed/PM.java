/*
 * Base of ViewAdapter; it declares no members.
 */
package unnamed;

public abstract class PM {
}
