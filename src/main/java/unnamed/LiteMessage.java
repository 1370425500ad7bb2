/*
 * Protobuf-lite message type driven through dynamicMethod: the runtime asks it for schema info,
 * new instances, builders, the default instance and a parser. The shared default instance is
 * registered on class load so the runtime can find the schema by class. parseFrom reads from a
 * CodedInputStream through that default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class LiteMessage extends GeneratedMessageLite {
    /**
     * Created lazily on the first GET_PARSER request; volatile so other threads see a fully built
     * parser.
     */
    private static volatile Parser PARSER;
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    private int bitField;

    static {
        // Registration must happen before any parse so the runtime can map this class to its
        // schema.
        GeneratedMessageLite.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
    }

    public static LiteMessage getDefaultInstance() { return DEFAULT_INSTANCE; }

    public static LiteMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (LiteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 reports every instance as initialized, so parsing never fails for
                // missing required fields.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case NEW_MUTABLE_INSTANCE:
                return new LiteMessage();
            case NEW_BUILDER:
                return new BuilderImpl(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    // Re-reads PARSER under the class lock so that two threads racing past the
                    // null check still create only one parser.
                    synchronized (LiteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getBitField() { return this.bitField; }
}
