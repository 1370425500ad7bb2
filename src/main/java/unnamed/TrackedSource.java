/*
 * An ad source whose loads AdLoadTracker records: its url (adapter name) and tag.
 */
package unnamed;

public class TrackedSource {
    public String url;
    public Object tag;
}
