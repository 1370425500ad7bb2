/*
 * A protobuf-lite message that holds four boolean flags and an int timeout, exposed through
 * read-only getters. dynamicMethod answers the protobuf runtime the same way as ConfigMessage:
 * fixed initialization, message info, new instances, a builder, the default instance and a lazily
 * built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SettingsMessage extends GeneratedMessageLite {
    private static volatile Parser parser;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField0;
    private boolean enabled;
    private boolean verbose;
    private boolean debug;
    private boolean cached;
    /**
     * This initializer runs for every instance, including DEFAULT_INSTANCE, so an unset timeout
     * reads as 5000 rather than 0.
     */
    private int timeoutMs = 5000;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the one shared instance registered in the static block; it is never rebuilt.
     */
    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final boolean isCached() {
        return cached;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Reports the message as initialized on every call.
        if (method == GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            return (byte) 1;
        }
        if (method == GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        }
        if (method == GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE) {
            return new SettingsMessage();
        }
        if (method == GeneratedMessageLite.MethodToInvoke.NEW_BUILDER) {
            return new AdsMessageBuilder(DEFAULT_INSTANCE);
        }
        if (method == GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE) {
            return DEFAULT_INSTANCE;
        }
        // Requests not handled above end in a NullPointerException.
        if (method != GeneratedMessageLite.MethodToInvoke.GET_PARSER) {
            throw null;
        }
        // Same double-checked lazy creation as ConfigMessage, guarded by this class's lock.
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

    /**
     * Plain field read, with no presence check against bitField0.
     */
    public final int getTimeoutMs() {
        return timeoutMs;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isDebug() {
        return debug;
    }
}
