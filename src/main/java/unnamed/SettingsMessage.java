package unnamed;

public final class SettingsMessage extends SB0 {
    private static volatile MessageParser parser;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int zzc;
    private boolean zzd;
    private boolean zzf;
    private boolean zzg;
    private boolean zzh;
    private int zze = 5000;

    static {
        SB0.k(SettingsMessage.class, DEFAULT_INSTANCE);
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
    public final Object s(int mode, SB0 instance) {
        int opCode = ProtoUtil.ordinal(mode);
        if (opCode == 0) {
            return (byte) 1;
        }
        if (opCode == 2) {
            Object[] objArr = {"", "", "", "", "", ""};
            SettingsMessage defaultInstance = DEFAULT_INSTANCE;
            return new uC0(defaultInstance, "", objArr);
        }
        if (opCode == 3) {
            return new SettingsMessage();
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
            synchronized (SettingsMessage.class) {
                messageParser = parser;
                if (messageParser == null) {
                    messageParser = new MessageParserImpl();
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
