/*
 * Reads fields for a protobuf-lite schema.
 */
package unnamed;

public interface FieldReader {
}
