/*
 * The options of a Glide load, handed through to the fetcher.
 */
package unnamed;

public interface FileVisitor {
}
