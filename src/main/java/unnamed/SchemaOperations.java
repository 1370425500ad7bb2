/*
 * Declares the operations a protobuf-lite schema performs for one message type. They cover sizing,
 * initialization checks, freezing, merging from another message, a byte range or a field reader,
 * writing, equality, hashing and creating new instances.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public interface SchemaOperations {
    int getSerializedSize(GeneratedMessageLite message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    void mergeFrom(Object message, byte[] bytes, int start, int limit, ParseState parseState);

    void mergeFromEx(Object message, FieldReader reader, ExtensionLookup extensions);

    void writeTo(Object message, FieldWriter writer) throws IOException;

    boolean isEqual(GeneratedMessageLite first, GeneratedMessageLite second);

    int hashCodeOf(GeneratedMessageLite message);

    GeneratedMessageLite newInstance();
}
