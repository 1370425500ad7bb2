/*
 * Metadata of the item a MediaControl plays.
 */
package unnamed;

public class MetadataInfo {
}
