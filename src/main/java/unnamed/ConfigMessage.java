package unnamed;

public final class ConfigMessage extends SB0 {
    public static final int FIELD_ONE = 1;
    public static final int FIELD_TWO = 2;
    private static volatile MessageParser parser;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int zze;
    private int zzf;
    private ConfigDetail zzg;

    static {
        SB0.k(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object s(int mode, SB0 instance) {
        int opCode = ProtoUtil.ordinal(mode);
        if (opCode == 0) {
            return (byte) 1;
        }
        if (opCode == 2) {
            Object[] objArr = {"", "", DefaultValues.SCHEMA_ENTRY, ""};
            ConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return new uC0(defaultInstance, "", objArr);
        }
        if (opCode == 3) {
            return new ConfigMessage();
        }
        if (opCode == 4) {
            return new MessageWrapper(DEFAULT_INSTANCE);
        }
        if (opCode == 5) {
            return DEFAULT_INSTANCE;
        }
        if (opCode != 6) {
            throw null;
        }
        MessageParser messageParser = parser;
        if (messageParser == null) {
            synchronized (ConfigMessage.class) {
                messageParser = parser;
                if (messageParser == null) {
                    messageParser = new MessageParserImpl();
                    parser = messageParser;
                }
            }
        }
        return messageParser;
    }
}
