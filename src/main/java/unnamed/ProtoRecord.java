package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoRecord extends GeneratedMessageLite {
    private int length;
    private int offset;
    private long startTime;
    private long endTime;
    private int flags;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", FieldVerifier.DEFAULT, "", "", ""});
            case 3:
                return new ProtoRecord();
            case 4:
                return new BuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = defaultInstanceParser;
                if (parser == null) {
                    synchronized (ProtoRecord.class) {
                        parser = defaultInstanceParser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    private static volatile Parser defaultInstanceParser;
    
    static {
        ProtoRecord instance = new ProtoRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, instance);
    }
}
