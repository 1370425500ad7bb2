/*
 * Sub-message type of the ads SDK's j20 proto; only its default instance is read.
 */
package unnamed;

public final class l20 {
    private static final l20 DEFAULT_INSTANCE = new l20();

    public static l20 A() {
        return DEFAULT_INSTANCE;
    }
}
