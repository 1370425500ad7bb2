package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ConversationMessage extends GeneratedMessageLite {
    private static final ConversationMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    private String name_ = "";
    private String text_ = "";

    static {
        ConversationMessage conversationMessage = new ConversationMessage();
        DEFAULT_INSTANCE = conversationMessage;
        GeneratedMessageLite.registerDefaultInstance(ConversationMessage.class, conversationMessage);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConversationMessage();
            case 4:
                return new BuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // parser is created lazily with double-checked locking
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ConversationMessage.class) {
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
