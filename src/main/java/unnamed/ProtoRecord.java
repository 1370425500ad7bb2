/*
 * Protobuf-lite message with five private scalar fields, driven through dynamicMethod like
 * LiteMessage. The runtime gets schema info, new instances, a BuilderImpl, the shared default
 * instance and a lazily built parser from it.
 */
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
        switch(method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 reports every instance as initialized, so parsing never fails for
                // missing required fields.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                // The schema passes FieldVerifier.DEFAULT among its objects; the info string and
                // the objects must stay consistent with the field layout.
                return newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", FieldVerifier.DEFAULT, "", "", ""});
            case NEW_MUTABLE_INSTANCE:
                return new ProtoRecord();
            case NEW_BUILDER:
                return new BuilderImpl(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = defaultInstanceParser;
                if (parser == null) {
                    // Re-checks under the class lock so concurrent first calls build only one
                    // parser; the volatile field publishes it.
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

    /**
     * Declared below dynamicMethod, but set in the static block before any instance method can
     * run.
     */
    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile Parser defaultInstanceParser;
    
    static {
        ProtoRecord instance = new ProtoRecord();
        DEFAULT_INSTANCE = instance;
        // Registers the default instance on class load so the runtime can resolve this class's
        // schema before any parse.
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, instance);
    }
}
