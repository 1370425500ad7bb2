package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SettingsMessage extends GeneratedMessageLite {
    private static volatile Parser parser;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int zzc;
    private boolean zzd;
    private boolean zzf;
    private boolean zzg;
    private boolean zzh;
    private int zze = 5000;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isVerbose() {
        return zzf;
    }

    public final boolean isCached() {
        return zzh;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int opCode = method.ordinal();
        if (opCode == 0) {
            return (byte) 1;
        }
        if (opCode == 2) {
            Object[] objArr = {"", "", "", "", "", ""};
            SettingsMessage defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objArr);
        }
        if (opCode == 3) {
            return new SettingsMessage();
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
            synchronized (SettingsMessage.class) {
                messageParser = parser;
                if (messageParser == null) {
                    messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    parser = messageParser;
                }
            }
        }
        return messageParser;
    }

    public final int getTimeoutMs() {
        return zze;
    }

    public final boolean isEnabled() {
        return zzd;
    }

    public final boolean isDebug() {
        return zzg;
    }
}
