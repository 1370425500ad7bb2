/*
 * A protobuf-lite message (GeneratedMessageLite), as the schema interface names it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class ProtoMessage extends GeneratedMessageLite {
}
