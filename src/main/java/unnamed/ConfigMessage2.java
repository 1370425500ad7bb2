/*
 * Protobuf-lite message with a bytes field perm_ and a bitField0_ word, built on
 * GeneratedMessageLite. One default instance is created and registered in the static initializer.
 * Parsing, builders and the parser all start from that instance through dynamicMethod. The runtime
 * calls dynamicMethod with a MethodToInvoke to obtain message info, new instances, builders, the
 * default instance or the shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ConfigMessage2 extends GeneratedMessageLite {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Volatile, so a parser published inside the synchronized block is visible to threads that
     * read it without the lock.
     */
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private ByteString perm_ = ByteString.EMPTY;

    static {
        ConfigMessage2 configMessage = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage;
        // Registration lets the protobuf runtime look up the default instance by class before any
        // parse.
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, configMessage);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static BuilderImpl newBuilder() {
        return (BuilderImpl) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ConfigMessage2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    /**
     * Writes the field directly on the given message, without going through a builder.
     */
    public static void setPerm(ConfigMessage2 configMessage2, ByteString value) {
        configMessage2.perm_ = value;
    }

    public final int getBitField0() {
        return this.bitField0_;
    }

    public final ByteString getPerm() {
        return this.perm_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The memoized initialization query is answered with 1, meaning initialized; every other
        // kind is handled below.
        if (method != MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            if (method == MethodToInvoke.BUILD_MESSAGE_INFO) {
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (method == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                return new ConfigMessage2();
            }
            if (method == MethodToInvoke.NEW_BUILDER) {
                return new BuilderImpl(DEFAULT_INSTANCE);
            }
            if (method == MethodToInvoke.GET_DEFAULT_INSTANCE) {
                return DEFAULT_INSTANCE;
            }
            if (method != MethodToInvoke.GET_PARSER) {
                throw null;
            }
            // Double-checked locking: the unlocked read skips the lock once the parser exists, and
            // the second read inside the lock stops two threads from each creating one.
            Parser messageParser = PARSER;
            if (messageParser == null) {
                synchronized (ConfigMessage2.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        return (byte) 1;
    }
}
