/*
 * Ads SDK dependency provider: get() returns the object it supplies.
 */
package unnamed;

public interface DependencySource extends Provider {
}
