/*
 * A playlist entry as the player keeps it (media3 MediaSourceInfoHolder): its uid and source.
 */
package unnamed;

public final class am {
    public final Object a;
    public final Z6 b;

    public am(Object uid, Z6 source) {
        this.a = uid;
        this.b = source;
    }
}
