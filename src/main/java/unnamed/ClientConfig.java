/*
 * Defines a protobuf-lite message with one message-typed field, settings, whose presence is
 * tracked by bit 0 of bitField0. One default instance, created in the static block and registered
 * with the runtime, backs newBuilder, default-instance lookups and a parser that is created
 * lazily. dynamicMethod is where the lite runtime asks for each of these operations.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

public final class ClientConfig extends GeneratedMessageLite {
    private static volatile Parser parser;
    private static final ClientConfig DEFAULT_INSTANCE;
    private int bitField0;
    private MessageLite settings;

    static {
        DEFAULT_INSTANCE = new ClientConfig();
        GeneratedMessageLite.registerDefaultInstance(ClientConfig.class, DEFAULT_INSTANCE);
    }

    public static ClientConfigBuilder newBuilder() {
        return (ClientConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSettings(ClientConfig clientConfig, MessageLite settings) {
        clientConfig.settings = settings;
        // Sets the presence bit together with the value. Without the bit, the field would read as
        // unset.
        clientConfig.bitField0 |= 1;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized every time, without checking any fields.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case NEW_MUTABLE_INSTANCE:
                return new ClientConfig();
            case NEW_BUILDER:
                return new ClientConfigBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field: after the first creation the
                // unlocked read is enough, and the second read under the class lock keeps two
                // threads from both creating a parser.
                Parser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ClientConfig.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Any other kind of method throws a NullPointerException.
                throw null;
        }
    }
}
