package unnamed;

public final class ClientConfig extends SB0 {
    private static volatile MessageParser parser;
    private static final ClientConfig DEFAULT_INSTANCE;
    private int bitField0;
    private ClientSettings settings;

    static {
        DEFAULT_INSTANCE = new ClientConfig();
        SB0.k(ClientConfig.class, DEFAULT_INSTANCE);
    }

    public static ClientConfigBuilder newBuilder() {
        return (ClientConfigBuilder) DEFAULT_INSTANCE.g();
    }

    public static void setSettings(ClientConfig clientConfig, ClientSettings settings) {
        clientConfig.settings = settings;
        clientConfig.bitField0 |= 1;
    }

    @Override
    public final Object s(int i, SB0 message) {
        switch (ProtoUtil.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new uC0(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ClientConfig();
            case 4:
                return new ClientConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ClientConfig.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new MessageParserImpl();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
