package unnamed;

/** A live channel request: the activity and the request id it was made under. */
public final class PlaybackRequest {
    public final int requestId;
    public final Object activity;

    public PlaybackRequest(int requestId, Object activity) {
        this.requestId = requestId;
        this.activity = activity;
    }
}
