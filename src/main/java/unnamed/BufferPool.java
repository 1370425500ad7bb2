/*
 * An initially empty object slot array and a count, both public and mutable.
 */
package unnamed;

public class BufferPool {
    public Object[] slots = new Object[0];
    public int available;
}
