/*
 * The four AES-EAX conversion functions of AesEaxVariants, by kind: 0 serializes a key, 1 parses a
 * key, 2 serializes parameters, 3 parses parameters. Each runs through Tink's own AES-EAX proto
 * serialization, registered once in a private registry.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;

import java.security.GeneralSecurityException;

public final class AesEaxSerializationFunction implements KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction,
        ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction {
    /**
     * Shared by every instance and kind; null until the first call to registry().
     */
    private static MutableSerializationRegistry registry;
    public final int kind;

    public AesEaxSerializationFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Synchronized and static, so concurrent first calls build a single registry. The field is
     * assigned only after register() has filled it, so a failed registration leaves it null and
     * the next call tries again.
     */
    private static synchronized MutableSerializationRegistry registry() throws GeneralSecurityException {
        if (registry == null) {
            MutableSerializationRegistry r = new MutableSerializationRegistry();
            AesEaxProtoSerialization.register(r);
            registry = r;
        }
        return registry;
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        // Requests ProtoKeySerialization as the output form; access is passed through and controls
        // whether secret key bytes may be written.
        return registry().serializeKey(key, ProtoKeySerialization.class, access);
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        // The registry picks the parser matching the serialization it is given; one it has no
        // parser for ends in GeneralSecurityException.
        return registry().parseKey(serialization, access);
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Same as serializeKey but for parameters, so no secret-key access is involved.
        return registry().serializeParameters(parameters, ProtoParametersSerialization.class);
    }

    @Override
    public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        return registry().parseParameters(serialization);
    }
}
