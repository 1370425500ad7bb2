/*
 * A playlist entry (media3 MediaSourceList.MediaSourceHolder): a the source, b its uid.
 */
package unnamed;

public final class Py {
    public final Z6 a;
    public final Object b;
    public final boolean lazyPreparation;

    public Py(Z6 source, boolean lazyPreparation) {
        this.a = source;
        this.b = new Object();
        this.lazyPreparation = lazyPreparation;
    }
}
