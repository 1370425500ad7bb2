package unnamed;

/* An audio track's configuration, reported when the track has been released. */
public class W {
}
