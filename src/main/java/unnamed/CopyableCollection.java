/*
 * A collection that copies its elements into an array from a start index and returns the index
 * after the last one written.
 */
package unnamed;

public interface CopyableCollection {
    int copyTo(int start, Object[] dest);
}
