/*
 * Builder of the PlaybackSettings protobuf-lite message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PlaybackSettingsBuilder extends GeneratedMessageLite.Builder {
    public PlaybackSettingsBuilder(PlaybackSettings defaultInstance) {
        super(defaultInstance);
    }
}
