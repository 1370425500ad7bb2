/*
 * A box of an ISO media (mp4) file, as a MessageIterator hands them out.
 */
package unnamed;

public interface Box {
}
