package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

public final class ConfigMessage extends GeneratedMessageLite {
    public static final int FIELD_ONE = 1;
    public static final int FIELD_TWO = 2;
    private static volatile Parser parser;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int zze;
    private int zzf;
    private MessageLite zzg;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int opCode = method.ordinal();
        if (opCode == 0) {
            return (byte) 1;
        }
        if (opCode == 2) {
            Object[] objArr = {"", "", FieldVerifier.DEFAULT, ""};
            ConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objArr);
        }
        if (opCode == 3) {
            return new ConfigMessage();
        }
        if (opCode == 4) {
            return new PrimaryBuilder(DEFAULT_INSTANCE);
        }
        if (opCode == 5) {
            return DEFAULT_INSTANCE;
        }
        if (opCode != 6) {
            throw null;
        }
        Parser messageParser = parser;
        if (messageParser == null) {
            synchronized (ConfigMessage.class) {
                messageParser = parser;
                if (messageParser == null) {
                    messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    parser = messageParser;
                }
            }
        }
        return messageParser;
    }
}
