/*
 * Starts with an empty track group list; prepare does nothing here.
 */
package unnamed;

public class ChildPeriod {
    public TrackGroupList groups = new TrackGroupList(new TrackGroupInfo[0]);

    public void prepare() {
    }
}
