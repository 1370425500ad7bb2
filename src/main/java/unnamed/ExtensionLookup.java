/*
 * Finds extensions while a protobuf-lite schema merges.
 */
package unnamed;

public interface ExtensionLookup {
}
