/*
 * A memory accessor (protobuf UnsafeUtil.MemoryAccessor), as PlayerHolder.getAccessor returns it.
 */
package unnamed;

public class MemoryAccessor {
}
