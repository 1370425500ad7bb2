/*
 * Protobuf lite builder over a given generated message instance, via the library's Builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientConfigBuilder extends GeneratedMessageLite.Builder {
    public ClientConfigBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
