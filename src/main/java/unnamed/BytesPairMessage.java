/*
 * A protobuf-lite message holding a params sub-message and two byte strings, with read-only
 * getters. The static block registers the shared default instance with GeneratedMessageLite, and
 * parseFrom hands parsing to the library with that instance. dynamicMethod answers the library's
 * per-type requests, such as making new instances, builders and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class BytesPairMessage extends GeneratedMessageLite {
    private static volatile Parser parser;
    private static final BytesPairMessage DEFAULT_INSTANCE = new BytesPairMessage();
    private int bitField0;
    private BytesPairParams params;
    private ByteString firstBytes = ByteString.EMPTY;
    /**
     * Starts as the same ByteString.EMPTY as firstBytes.
     */
    private ByteString secondBytes = firstBytes;

    static {
        GeneratedMessageLite.registerDefaultInstance(BytesPairMessage.class, DEFAULT_INSTANCE);
    }

    public static BytesPairMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (BytesPairMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as already initialized, so no required-field check fails it.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case NEW_MUTABLE_INSTANCE:
                return new BytesPairMessage();
            case NEW_BUILDER:
                return new AdsMessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation: the volatile field lets readers skip the lock once
                // it is set, and the second read inside the lock keeps two threads from each
                // building a parser.
                Parser messageParser = parser;
                if (messageParser == null) {
                    synchronized (BytesPairMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final BytesPairParams getParams() {
        BytesPairParams value = this.params;
        // An unset params field reads as the shared default instance, never null.
        return value == null ? BytesPairParams.getDefaultInstance() : value;
    }

    public final ByteString getSecondBytes() {
        return secondBytes;
    }

    public final ByteString getFirstBytes() {
        return firstBytes;
    }
}
