package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PrimaryBuilder extends GeneratedMessageLite.Builder {
    public PrimaryBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
