/*
 * Maps session ids to SessionEntry objects, one per media identifier found by reference, and
 * records the id last marked active. updateTrack looks up or creates a track's session and, on its
 * first activation only, makes it the active one.
 */
package unnamed;

import java.util.HashMap;
import java.util.UUID;

/** Keeps the playback sessions of the analytics listener, one per media item. */
public final class SessionManager {
    public AnalyticsState analytics;
    public MediaIdentifier currentMedia;
    public final HashMap<String, SessionEntry> sessions = new HashMap<>();
    public String activeSessionId;

    /**
     * A linear scan by reference; unseen media gets a fresh random UUID id. The provider argument
     * is not used.
     */
    public synchronized String createSessionId(MediaIdentifier media, TrackProvider provider) {
        for (SessionEntry entry : sessions.values()) {
            if (entry.media == media) {
                return entry.id;
            }
        }
        SessionEntry entry = new SessionEntry(UUID.randomUUID().toString(), media);
        sessions.put(entry.id, entry);
        return entry.id;
    }

    public void releaseSession(SessionEntry entry) {
        // Only clears the active id; the entry stays in sessions.
        if (entry.id.equals(activeSessionId)) {
            activeSessionId = null;
        }
    }

    public void notifyTrackChanged(TrackEntry entry) {
        updateTrack(entry);
    }

    public synchronized void updateTrack(TrackEntry entry) {
        String id = createSessionId(entry.identifier, entry.provider);
        SessionEntry session = sessions.get(id);
        if (!session.active) {
            session.active = true;
            activeSessionId = id;
        }
    }
}
