/*
 * A media item to play (media3 MediaItem): id, clipping, spec, live settings and metadata.
 */
package unnamed;

public final class MediaRequest {
    public final String id;
    public final RequestInfo requestInfo;
    public final RequestSpec spec;
    public final LiveConfig liveConfig;
    public final MediaMetadata metadata;
    public final EmptyMetadata adsMetadata;

    public MediaRequest(String id, RequestInfo requestInfo, RequestSpec spec, LiveConfig liveConfig, MediaMetadata metadata, EmptyMetadata adsMetadata) {
        this.id = id;
        this.requestInfo = requestInfo;
        this.spec = spec;
        this.liveConfig = liveConfig;
        this.metadata = metadata;
        this.adsMetadata = adsMetadata;
    }
}
