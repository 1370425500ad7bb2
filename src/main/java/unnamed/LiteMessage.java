package unnamed;

public final class LiteMessage extends MessageBase {
    private static volatile MessageParser PARSER;
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    private int bitField;

    static {
        MessageBase.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
    }

    public static LiteMessage getDefaultInstance() { return DEFAULT_INSTANCE; }

    public static LiteMessage parseFrom(ByteInput input, ExtensionSet extensions) throws InvalidMessageException {
        return (LiteMessage) MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase message) {
        switch (ProtoUtil.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new LiteMessage();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LiteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParserImpl();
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
