/*
 * A playlist entry as the player keeps it: its uid and its media source.
 */
package unnamed;

public final class MediaSourceInfoHolder {
    public final Object uid;
    public final Z6 mediaSource;

    public MediaSourceInfoHolder(Object uid, Z6 mediaSource) {
        this.uid = uid;
        this.mediaSource = mediaSource;
    }
}
