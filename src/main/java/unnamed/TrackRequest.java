package unnamed;

import androidx.media3.common.Format;

/** Data a media load was made for: the track format, its selection reason and the track type. */
public final class TrackRequest {
    public final Format format;
    public final int index;
    public final int type;

    public TrackRequest(Format format, int index, int type) {
        this.format = format;
        this.index = index;
        this.type = type;
    }
}
