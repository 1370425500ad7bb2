package unnamed;

import androidx.media3.common.Format;

/** Data a media load was made for: the track format, its selection reason and the track type. */
public final class TrackRequest {
    public final Format format;
    public final int selectionReason;
    public final int type;

    public TrackRequest(Format format, int selectionReason, int type) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.type = type;
    }
}
