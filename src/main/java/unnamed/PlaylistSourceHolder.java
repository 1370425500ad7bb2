/*
 * A playlist entry (media3 MediaSourceList.MediaSourceHolder): the source and its uid.
 */
package unnamed;

public final class PlaylistSourceHolder {
    public final ItemMediaSource mediaSource;
    public final Object uid;
    public final boolean lazyPreparation;

    public PlaylistSourceHolder(ItemMediaSource source, boolean lazyPreparation) {
        this.mediaSource = source;
        this.uid = new Object();
        this.lazyPreparation = lazyPreparation;
    }
}
