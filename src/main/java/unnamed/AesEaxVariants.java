/*
 * Creates the four serialization entries for the AES-EAX key type and converts between the proto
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
    public static final KeySerializer KEY_SERIALIZER;
    public static final KeyParser KEY_PARSER;
    public static final ParametersSerializer PARAMETERS_SERIALIZER;
    public static final ParametersParser PARAMETERS_PARSER;

    static {
        // The two parsers share this single type URL, while the two serializers are keyed by
        // class. Each entry gets an AesEaxSerializationFunction with its own kind.
        Bytes typeUrl = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesEaxKey");
        KEY_SERIALIZER = KeySerializer.create(new AesEaxSerializationFunction(0), AesEaxKey.class, ProtoKeySerialization.class);
        KEY_PARSER = KeyParser.create(new AesEaxSerializationFunction(1), typeUrl, ProtoKeySerialization.class);
        PARAMETERS_SERIALIZER = ParametersSerializer.create(new AesEaxSerializationFunction(2), AesEaxParameters.class, ProtoParametersSerialization.class);
        PARAMETERS_PARSER = ParametersParser.create(new AesEaxSerializationFunction(3), typeUrl, ProtoParametersSerialization.class);
    }

    /**
     * Only TINK, LEGACY, RAW and CRUNCHY are accepted. TINK falls through to TINK, and every other
     * prefix type ends up in the exception, which reports the numeric value.
     */
    public static Variant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        if (outputPrefixType != OutputPrefixType.TINK) {
            // LEGACY and CRUNCHY both map to the CRUNCHY variant
            if (outputPrefixType == OutputPrefixType.LEGACY || outputPrefixType == OutputPrefixType.CRUNCHY) {
                return Variant.CRUNCHY;
            }
            if (outputPrefixType == OutputPrefixType.RAW) {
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
