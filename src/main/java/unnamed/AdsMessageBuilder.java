/*
 * Protobuf-lite message builder that starts from the message instance it is given.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsMessageBuilder extends GeneratedMessageLite.Builder {
    public AdsMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
