/*
 * Empty marker type for list entries, with no members.
 */
package unnamed;

public class ListEntry {
}
