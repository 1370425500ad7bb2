/*
 * Wraps a TrackGroupInfo array and caches its length as count; get throws outside 0 to count minus
 * 1.
 */
package unnamed;

public class TrackGroupList {
    public final TrackGroupInfo[] groups;
    public final int count;

    public TrackGroupList(TrackGroupInfo[] groups) {
        this.groups = groups;
        this.count = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
