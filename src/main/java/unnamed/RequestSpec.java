/*
 * What a request is for, by number.
 */
package unnamed;

/**
 * Carries a numeric request type and, for playback, the media URI, MIME type, DRM config,
 * subtitles, stream playlist and start time.
 */
public final class RequestSpec {
    public final int type;

    public RequestSpec(int type) {
        this.type = type;
    }

    public android.net.Uri uri;
    public String mimeType;
    public Object drmConfig;
    public java.util.List subtitles;
    public Playlist streams;
    public long startTime;

    /**
     * Delegates with type 0, so every spec built this way has type 0.
     */
    public RequestSpec(android.net.Uri uri, String mimeType, Object drmConfig, java.util.List subtitles, Playlist streams, long startTime) {
        this(0);
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfig = drmConfig;
        this.subtitles = subtitles;
        this.streams = streams;
        this.startTime = startTime;
    }
}
