/*
 * A playlist entry as the player keeps it (media3 MediaSourceInfoHolder): its uid and source.
 */
package unnamed;

public final class am {
    public final Object a;
    public final ItemMediaSource b;

    public am(Object uid, ItemMediaSource source) {
        this.a = uid;
        this.b = source;
    }
}
