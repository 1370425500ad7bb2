/*
 * Builder of the PlaybackSettings protobuf-lite message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class R30 extends GeneratedMessageLite.Builder {
    public R30(PlaybackSettings defaultInstance) {
        super(defaultInstance);
    }
}
