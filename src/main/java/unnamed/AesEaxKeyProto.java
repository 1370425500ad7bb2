/*
 * Holds an AES-EAX key as a protobuf-lite message with parameters, raw key bytes and a version. A
 * single default instance, created and registered in the static block, backs parser(),
 * newBuilder() and parseFrom(), and dynamicMethod is the hook the protobuf runtime calls to obtain
 * each of these. The static setters write fields of a given instance directly. Only setParams
 * records presence in bitField0, and getParams falls back to AesEaxParams' default instance when
 * nothing was set.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.proto.AesEaxParams;

public final class AesEaxKeyProto extends GeneratedMessageLite {
    private static final AesEaxKeyProto DEFAULT_INSTANCE;
    /**
     * Created on first GET_PARSER request; volatile so a parser published by one thread is fully
     * visible to others.
     */
    private static volatile Parser PARSER;
    /**
     * Bit 1 marks that params was set; keyValue and version have no presence bit.
     */
    private int bitField0;
    private AesEaxParams params;
    private ByteString keyValue = ByteString.EMPTY;
    private int version;

    static {
        AesEaxKeyProto keyProto = new AesEaxKeyProto();
        DEFAULT_INSTANCE = keyProto;
        // Registration must happen once, before any parse or builder call looks up the default
        // instance for this class.
        GeneratedMessageLite.registerDefaultInstance(AesEaxKeyProto.class, keyProto);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AesEaxKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeyValue(AesEaxKeyProto keyProto, ByteString keyValue) {
        keyProto.keyValue = keyValue;
    }

    public static void setParams(AesEaxKeyProto keyProto, AesEaxParams params) {
        keyProto.params = params;
        // Sets presence bit 1; setKeyValue has no such step.
        keyProto.bitField0 |= 1;
    }

    // Dispatches on the protobuf method: initialized flag, message info, new instance, new
    // builder, default instance, parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Reports the message as always initialized, since no field is required.
        if (methodToInvoke == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            return (byte) 1;
        }
        if (methodToInvoke != MethodToInvoke.BUILD_MESSAGE_INFO) {
            if (methodToInvoke != MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                if (methodToInvoke != MethodToInvoke.NEW_BUILDER) {
                    if (methodToInvoke != MethodToInvoke.GET_DEFAULT_INSTANCE) {
                        if (methodToInvoke != MethodToInvoke.GET_PARSER) {
                            throw null;
                        }
                        Parser parser = PARSER;
                        if (parser == null) {
                            // Double-checked locking: the second read under the class lock keeps
                            // two racing threads from creating two parsers.
                            synchronized (AesEaxKeyProto.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Reached through createBuilder() in newBuilder(), which casts the result back to
                // BuilderImpl.
                return new BuilderImpl(DEFAULT_INSTANCE);
            }
            return new AesEaxKeyProto();
        }
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }

    public static BuilderImpl newBuilder() {
        return (BuilderImpl) DEFAULT_INSTANCE.createBuilder();
    }

    public final AesEaxParams getParams() {
        AesEaxParams params = this.params;
        // An unset params yields the shared default instance rather than null, so callers need no
        // null check.
        return params == null ? AesEaxParams.getDefaultInstance() : params;
    }

    public final ByteString getKeyValue() {
        return this.keyValue;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
     * message.
     */
    public static AesEaxKeyProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AesEaxKeyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }
}
