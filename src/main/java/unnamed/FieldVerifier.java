/*
 * Enum verifier named in the protobuf-lite schema arrays: accepts every enum number.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class FieldVerifier implements Internal.EnumVerifier {
    public static final FieldVerifier DEFAULT = new FieldVerifier();

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
