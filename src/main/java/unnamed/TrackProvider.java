package unnamed;

/* Identifies the media period a track event belongs to. */
public interface TrackProvider {
}
