/*
 * Protobuf-lite builder that LiteMessage and ProtoRecord both return for NEW_BUILDER.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class BuilderImpl extends GeneratedMessageLite.Builder {
    public BuilderImpl(GeneratedMessageLite message) { super(message); }
}
