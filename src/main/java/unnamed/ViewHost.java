/*
 * Marker interface of BaseConstraintLayout; it declares no methods.
 */
package unnamed;

public interface ViewHost {
}
