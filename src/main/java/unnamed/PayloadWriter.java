/*
 * Writes one part of an ad request into its target (request bundles or JSON) and into the
 * extras bundle.
 */
package unnamed;

public interface PayloadWriter {
    void writeToTarget(Object target);

    void writeToBundle(Object target);
}
