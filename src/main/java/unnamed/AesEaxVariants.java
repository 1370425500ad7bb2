/*
 * Registers four registry entries for the AES-EAX key type and converts between the proto
 * OutputPrefixType and the Variant enum in both directions. Both converters throw
 * GeneralSecurityException for any value they do not handle.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesEaxVariants {
    public static final KeyManagerEntry aesEaxKeyManager;
    public static final KeySerializerEntry aesEaxKeySerializer;
    public static final KeyFormatEntry aesEaxKeyFormat;
    public static final KeyParserEntry aesEaxKeyParser;

    static {
        // The serializer and parser entries share this single type URL, while the manager and
        // format entries are keyed by class. Each entry gets a ParameterFactory with its own
        // index.
        Bytes typeUrl = Registry.toBytes("type.googleapis.com/google.crypto.tink.AesEaxKey");
        aesEaxKeyManager = new KeyManagerEntry(AesEaxKey.class, new ParameterFactory(0));
        aesEaxKeySerializer = new KeySerializerEntry(typeUrl, new ParameterFactory(1));
        aesEaxKeyFormat = new KeyFormatEntry(AesEaxKeyFormat.class, new ParameterFactory(2));
        aesEaxKeyParser = new KeyParserEntry(typeUrl, new ParameterFactory(3));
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
