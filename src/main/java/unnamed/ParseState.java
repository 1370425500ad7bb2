/*
 * State shared by a protobuf-lite schema while it parses bytes.
 */
package unnamed;

public interface ParseState {
}
