package unnamed;

public final class ConversationMessage extends ProtoMessage {
    private static final ConversationMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private String name_ = "";
    private String text_ = "";

    static {
        ConversationMessage conversationMessage = new ConversationMessage();
        DEFAULT_INSTANCE = conversationMessage;
        ProtoMessage.registerDefaultInstance(ConversationMessage.class, conversationMessage);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage arg0) {
        switch (ProtoUtil.getMethodKind(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConversationMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // parser is created lazily with double-checked locking
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ConversationMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new MessageParserImpl();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
