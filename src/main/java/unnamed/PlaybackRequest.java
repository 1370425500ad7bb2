package unnamed;

import com.braravio.app.ui.LivePlayerActivity;

/** A live channel request: the activity and the request id it was made under. */
public final class PlaybackRequest {
    public final int requestId;
    public final LivePlayerActivity activity;

    public PlaybackRequest(int requestId, LivePlayerActivity activity) {
        this.requestId = requestId;
        this.activity = activity;
    }
}
