/*
 * A native ad icon as NativeAdWrapper lists it.
 */
package unnamed;

public final class NativeAdIcon {
    public final RemoteIconItem icon;

    public NativeAdIcon(RemoteIconItem icon) {
        this.icon = icon;
    }
}
