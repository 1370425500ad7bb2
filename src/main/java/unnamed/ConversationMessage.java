/*
 * Defines a protobuf-lite message with two string fields whose runtime behaviour is served through
 * dynamicMethod, which the protobuf runtime calls with a MethodToInvoke selector. The static
 * initializer creates the single default instance and registers it with GeneratedMessageLite
 * before any such call is answered.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ConversationMessage extends GeneratedMessageLite {
    private static final ConversationMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    /**
     * Both string fields start empty rather than null, so a new or default instance reads as empty
     * text.
     */
    private String name_ = "";
    private String text_ = "";

    static {
        ConversationMessage conversationMessage = new ConversationMessage();
        DEFAULT_INSTANCE = conversationMessage;
        GeneratedMessageLite.registerDefaultInstance(ConversationMessage.class, conversationMessage);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as already initialized without checking any field.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
            default:
                // The set request and any unlisted selector reach throw null, which raises a
                // NullPointerException.
                throw null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case NEW_MUTABLE_INSTANCE:
                return new ConversationMessage();
            case NEW_BUILDER:
                return new BuilderImpl(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // parser is created lazily with double-checked locking
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ConversationMessage.class) {
                        // Re-reading inside the lock catches a parser stored by another thread
                        // between the first check and taking the lock; the volatile field makes
                        // that store visible here.
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
