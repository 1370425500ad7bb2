package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.proto.AesEaxParams;

public final class AudioInfoProto extends GeneratedMessageLite {
    private static final AudioInfoProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private AesEaxParams header;
    private ByteString payload = ByteString.EMPTY;
    private int version;

    static {
        AudioInfoProto audioInfoProto = new AudioInfoProto();
        DEFAULT_INSTANCE = audioInfoProto;
        GeneratedMessageLite.registerDefaultInstance(AudioInfoProto.class, audioInfoProto);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AudioInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(AudioInfoProto audioInfoProto, ByteString payload) {
        audioInfoProto.payload = payload;
    }

    public static void setHeader(AudioInfoProto audioInfoProto, AesEaxParams header) {
        audioInfoProto.header = header;
        audioInfoProto.bitField0 |= 1;
    }

    // Dispatches on the protobuf method: initialized flag, message info, new instance, new
    // builder, default instance, parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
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
                            synchronized (AudioInfoProto.class) {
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
                return new BuilderImpl(DEFAULT_INSTANCE);
            }
            return new AudioInfoProto();
        }
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }

    public static BuilderImpl newBuilder() {
        return (BuilderImpl) DEFAULT_INSTANCE.createBuilder();
    }

    public final AesEaxParams getHeader() {
        AesEaxParams header = this.header;
        return header == null ? AesEaxParams.getDefaultInstance() : header;
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public final int getVersion() {
        return this.version;
    }

    public static AudioInfoProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AudioInfoProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }
}
