/*
 * Registers four registry entries for the AES-EAX key type and converts between the proto
 * OutputPrefixType and the Variant enum in both directions. Both converters throw
 * GeneralSecurityException for any value they do not handle.
 */
package unnamed;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesEaxParameters.Variant;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

public abstract class AesEaxVariants {
    public static final KeySerializer aesEaxKeyManager;
    public static final KeyParser aesEaxKeySerializer;
    public static final ParametersSerializer aesEaxKeyFormat;
    public static final ParametersParser aesEaxKeyParser;

    static {
        // The serializer and parser entries share this single type URL, while the manager and
        // format entries are keyed by class. Each entry gets a ParameterFactory with its own
        // index.
        Bytes typeUrl = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesEaxKey");
        aesEaxKeyManager = KeySerializer.create(new ParameterFactory(0), AesEaxKey.class, ProtoKeySerialization.class);
        aesEaxKeySerializer = KeyParser.create(new ParameterFactory(1), typeUrl, ProtoKeySerialization.class);
        aesEaxKeyFormat = ParametersSerializer.create(new ParameterFactory(2), AesEaxParameters.class, ProtoParametersSerialization.class);
        aesEaxKeyParser = ParametersParser.create(new ParameterFactory(3), typeUrl, ProtoParametersSerialization.class);
    }

    /**
     * Only ordinals 1 to 4 are accepted. Ordinal 1 falls through to TINK, and every other ordinal
     * ends up in the exception, which reports the numeric value.
     */
    public static Variant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int ordinal = outputPrefixType.ordinal();
        if (ordinal != 1) {
            // Ordinals 2 and 4 both map to the CRUNCHY variant
            if (ordinal == 2 || ordinal == 4) {
                return Variant.CRUNCHY;
            }
            if (ordinal == 3) {
                return Variant.NO_PREFIX;
            }
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
        return Variant.TINK;
    }

    /**
     * This direction never yields a CRUNCHY-like alternative, so each Variant maps to exactly one
     * prefix type. NO_PREFIX maps to RAW.
     */
    public static OutputPrefixType toOutputPrefixType(Variant variant) throws GeneralSecurityException {
        if (Variant.TINK.equals(variant)) {
            return OutputPrefixType.TINK;
        }
        if (Variant.CRUNCHY.equals(variant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (Variant.NO_PREFIX.equals(variant)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
    }
}
