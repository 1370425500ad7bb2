package unnamed;

import java.io.IOException;

public interface SchemaOperations {
    int getSerializedSize(ProtoMessage message);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, Object obj2);

    void mergeFrom(Object obj, byte[] bytes, int start, int limit, ParseState parseState);

    void mergeFromEx(Object obj, FieldReader reader, ExtensionLookup extensions);

    void writeTo(Object obj, FieldWriter writer) throws IOException;

    boolean isEqual(ProtoMessage first, ProtoMessage second);

    int hashCodeOf(ProtoMessage message);

    ProtoMessage newInstance();
}
