/*
 * Describes how a protobuf-lite message class is laid out.
 */
package unnamed;

public interface MessageSchemaInfo {
}
