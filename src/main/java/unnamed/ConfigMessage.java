/*
 * A protobuf-lite message with an int type and a message-typed detail, declared as field numbers 1
 * and 2. The protobuf runtime calls dynamicMethod to get its metadata, new instances, a builder,
 * the default instance and the parser. The static block registers the shared default instance so
 * lookups by class find it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

public final class ConfigMessage extends GeneratedMessageLite {
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int DETAIL_FIELD_NUMBER = 2;
    private static volatile Parser parser;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0;
    private int type;
    private MessageLite detail;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Returns 1 on every call, so the message counts as initialized without checking any
        // field.
        if (method == GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            return (byte) 1;
        }
        if (method == GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.DEFAULT, ""});
        }
        if (method == GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE) {
            return new ConfigMessage();
        }
        if (method == GeneratedMessageLite.MethodToInvoke.NEW_BUILDER) {
            return new AdsMessageBuilder(DEFAULT_INSTANCE);
        }
        if (method == GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE) {
            return DEFAULT_INSTANCE;
        }
        // Any other request ends with throw null, which throws a NullPointerException.
        if (method != GeneratedMessageLite.MethodToInvoke.GET_PARSER) {
            throw null;
        }
        // Double-checked locking: the volatile field lets readers see a fully built parser without
        // locking, and the second read inside the lock stops two threads from each creating one.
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
