package unnamed;

/** Time of a player event: the media and the period it refers to (media3 AnalyticsListener.EventTime shape). */
public final class TrackEntry {
    public final MediaIdentifier identifier;
    public final TrackProvider provider;

    public TrackEntry(MediaIdentifier identifier, TrackProvider provider) {
        this.identifier = identifier;
        this.provider = provider;
    }
}
