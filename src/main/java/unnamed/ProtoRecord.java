package unnamed;

public final class ProtoRecord extends MessageBase {
    private int length;
    private int offset;
    private long startTime;
    private long endTime;
    private int flags;

    @Override
    public final Object dynamicMethod(int method_d, MessageBase arg1) {
        switch(ProtoUtil.methodIndex(method_d)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", FieldVerifier.DEFAULT, "", "", ""});
            case 3:
                return new ProtoRecord();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = defaultInstanceParser;
                if (parser == null) {
                    synchronized (ProtoRecord.class) {
                        parser = defaultInstanceParser;
                        if (parser == null) {
                            parser = new MessageParserImpl();
                            defaultInstanceParser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile MessageParser defaultInstanceParser;
    
    static {
        ProtoRecord instance = new ProtoRecord();
        DEFAULT_INSTANCE = instance;
        MessageBase.registerDefaultInstance(ProtoRecord.class, instance);
    }
}
