/*
 * A media error of a remote media client, with its details.
 */
package unnamed;

public class TagInfo {
    public Object details;

    public Object getDetails() {
        return this.details;
    }
}
