/*
 * A native ad icon as NativeAdWrapper lists it.
 */
package unnamed;

public final class Variant {
    public final RemoteIconItem icon;

    public Variant(RemoteIconItem icon) {
        this.icon = icon;
    }
}
