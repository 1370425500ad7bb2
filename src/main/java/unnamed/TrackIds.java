/*
 * Yields a number sequence: the first generateNewId gives firstId, each later call adds step, and
 * formatId is prefix plus that number.
 */
package unnamed;

/* Hands out track ids and format ids for caption tracks. */
public class TrackIds {
    public final String prefix;
    public final int firstId;
    public final int step;
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public TrackIds(String prefix, int firstId, int step) {
        this.prefix = prefix;
        this.firstId = firstId;
        this.step = step;
    }

    public void generateNewId() {
        // Example: firstId 1 and step 2 give 1, 3, 5; Integer.MIN_VALUE means no id yet.
        trackId = trackId == Integer.MIN_VALUE ? firstId : trackId + step;
        formatId = prefix + trackId;
    }

    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
