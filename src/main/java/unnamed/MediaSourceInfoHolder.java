/*
 * A playlist entry as the player keeps it: its uid and its media source.
 */
package unnamed;

public final class MediaSourceInfoHolder {
    public final Object uid;
    public final ItemMediaSource mediaSource;

    public MediaSourceInfoHolder(Object uid, ItemMediaSource mediaSource) {
        this.uid = uid;
        this.mediaSource = mediaSource;
    }
}
