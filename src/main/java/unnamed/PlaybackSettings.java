/*
 * Protobuf-lite message with three int fields whose presence is tracked in bitField0_. Each static
 * setter stores its value and sets a distinct bit (1, 2 and 4 for first, second and third).
 * dynamicMethod is the hook GeneratedMessageLite calls for runtime services: it reports the
 * message as always initialized, creates fresh instances and builders, returns the shared default
 * instance, and lazily builds one parser for the class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class PlaybackSettings extends GeneratedMessageLite {
    private static final PlaybackSettings DEFAULT_INSTANCE;
    public static final int FIRST_VALUE_FIELD_NUMBER = 1;
    public static final int SECOND_VALUE_FIELD_NUMBER = 2;
    public static final int THIRD_VALUE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    private int bitField0_;
    private int firstValue_;
    private int secondValue_;
    private int thirdValue_;

    static {
        // Registering the default instance at class load lets the protobuf runtime find it when
        // building or parsing this type.
        PlaybackSettings defaultInstance = new PlaybackSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PlaybackSettings.class, defaultInstance);
    }

    public static void setFirstValue(PlaybackSettings instance, int value) {
        // Bits accumulate and are never cleared here; e.g. setting the first then the third value
        // leaves bitField0_ at 5.
        instance.bitField0_ |= 1;
        instance.firstValue_ = value;
    }

    public static void setThirdValue(PlaybackSettings instance, int value) {
        instance.bitField0_ |= 4;
        instance.thirdValue_ = value;
    }

    public static void setSecondValue(PlaybackSettings instance, int value) {
        instance.bitField0_ |= 2;
        instance.secondValue_ = value;
    }

    public static PlaybackSettingsBuilder newBuilder() {
        // Builders start from the shared default instance, so every field begins unset.
        return (PlaybackSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        if (method == GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            // There are no required fields, so initialization always reports 1, meaning
            // initialized.
            return (byte) 1;
        }
        if (method != GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO) {
            if (method == GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                return new PlaybackSettings();
            }
            if (method == GeneratedMessageLite.MethodToInvoke.NEW_BUILDER) {
                return new PlaybackSettingsBuilder(DEFAULT_INSTANCE);
            }
            if (method != GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE) {
                if (method != GeneratedMessageLite.MethodToInvoke.GET_PARSER) {
                    // Any method kind not handled above ends in a NullPointerException from throw
                    // null.
                    throw null;
                }
                // Double-checked locking on the volatile PARSER creates the parser once even when
                // several threads ask at the same time.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PlaybackSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            return DEFAULT_INSTANCE;
        }
        return newMessageInfo(DEFAULT_INSTANCE,
                "",
                new Object[]{"", "", "", ""});
    }
}
