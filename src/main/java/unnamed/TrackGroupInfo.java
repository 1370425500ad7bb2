package unnamed;

/* One group of tracks offered by a media period. */
public class TrackGroupInfo {
}
