/*
 * Sub-message type of the ads SDK's BytesPairMessage proto; only its default instance is read.
 */
package unnamed;

public final class BytesPairParams {
    private static final BytesPairParams DEFAULT_INSTANCE = new BytesPairParams();

    public static BytesPairParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
