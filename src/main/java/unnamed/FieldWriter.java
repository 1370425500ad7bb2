/*
 * Writes fields for a protobuf-lite schema.
 */
package unnamed;

public interface FieldWriter {
}
