/*
 * One session: its string id, the media identifier it belongs to, and active and paused flags.
 */
package unnamed;

/** One playback session of the analytics session manager. */
public final class SessionEntry {
    public final String id;
    public final MediaIdentifier media;
    public boolean active;
    public boolean paused;

    public SessionEntry(String id, MediaIdentifier media) {
        this.id = id;
        this.media = media;
    }

    /**
     * The previous identifier is ignored; a null media matches anything, otherwise only the very
     * same current object (reference equality).
     */
    public boolean matchesMedia(MediaIdentifier previous, MediaIdentifier current) {
        return media == null || media == current;
    }

    public boolean isForTrack(TrackEntry entry) {
        return entry.identifier == media;
    }
}
