/*
 * Protobuf-lite message whose behavior comes from GeneratedMessageLite calling dynamicMethod. That
 * method reports instances as always initialized, builds message info from the shared default
 * instance, and creates new instances, builders and a single lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

public final class TypedPayloadMessage extends GeneratedMessageLite {
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    private static volatile Parser parser;
    private static final TypedPayloadMessage DEFAULT_INSTANCE = new TypedPayloadMessage();
    private int bitField0;
    private MessageLite payload;
    private int type = 1000;

    static {
        // Registering the default instance when the class loads lets the protobuf runtime find it
        // by class before any parse.
        GeneratedMessageLite.registerDefaultInstance(TypedPayloadMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 makes the runtime treat every instance as initialized without
                // checking fields.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.DEFAULT, ""});
            case NEW_MUTABLE_INSTANCE:
                return new TypedPayloadMessage();
            case NEW_BUILDER:
                return new AdsMessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser messageParser = parser;
                if (messageParser == null) {
                    // Double-checked locking on the class, together with the volatile field, means
                    // only one parser is created and every thread sees it fully built.
                    synchronized (TypedPayloadMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // throw null raises a NullPointerException for any other method kind.
                throw null;
        }
    }
}
