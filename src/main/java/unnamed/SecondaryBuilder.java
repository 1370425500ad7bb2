package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SecondaryBuilder extends GeneratedMessageLite.Builder {
    public SecondaryBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
