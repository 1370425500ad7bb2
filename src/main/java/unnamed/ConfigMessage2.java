package unnamed;

public final class ConfigMessage2 extends LiteMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private Bytes perm_ = Bytes.EMPTY;

    static {
        ConfigMessage2 configMessage = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage;
        LiteMessage.registerDefault(ConfigMessage2.class, configMessage);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 parseFrom(Bytes data, Extensions extensions) throws MessageParseException {
        return (ConfigMessage2) LiteMessage.parse(DEFAULT_INSTANCE, data, extensions);
    }

    public static void setPerm(ConfigMessage2 configMessage2, LiteralBytes value) {
        configMessage2.perm_ = value;
    }

    public final int getBitField0() {
        return this.bitField0_;
    }

    public final Bytes getPerm() {
        return this.perm_;
    }

    @Override // LiteMessage
    public final Object handleMethod(int i, LiteMessage message) {
        int kind = MethodKinds.indexOf(i);
        if (kind != 0) {
            if (kind == 2) {
                return new FieldTable(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (kind == 3) {
                return new ConfigMessage2();
            }
            if (kind == 4) {
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            }
            if (kind == 5) {
                return DEFAULT_INSTANCE;
            }
            if (kind != 6) {
                throw null;
            }
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                synchronized (ConfigMessage2.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new MessageParserImpl();
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        return (byte) 1;
    }
}
