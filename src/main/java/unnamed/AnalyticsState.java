/*
 * Keeps one player's playback-metrics state: the platform PlaybackSession that receives the
 * metrics, pending and current formats per track type, the last error and counters. The
 * constructor links the SessionManager back to this object, which lets session events flow back
 * here. Track selections ask the manager for a session id. A pending format update counts only
 * when it belongs to the manager's active session.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackSession;
import android.os.SystemClock;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;

/** Playback metrics of one player (media3 MediaMetricsListener state). */
public final class AnalyticsState {
    public final Context context;
    public final SessionManager sessionManager = new SessionManager();
    /**
     * Captured at construction on the elapsed-realtime clock, so it survives wall-clock changes.
     */
    public final long startTimeMs = SystemClock.elapsedRealtime();
    public PlaybackSession reporter;
    public Object metricsBuilder;
    public PendingFormatUpdate pendingVideo;
    public PendingFormatUpdate pendingAudio;
    public PendingFormatUpdate pendingText;
    public Format videoFormat;
    public Format audioFormat;
    public Format textFormat;
    public PlaybackException playbackError;
    public int selectionFlag;
    public int rebufferCount;
    public int surfaceState;
    public int networkType;
    public int playbackState;
    public boolean stateChanged;
    public boolean buffering;
    public boolean ended;

    public AnalyticsState(Context context, PlaybackSession reporter) {
        this.context = context;
        this.reporter = reporter;
        // Back-reference the session manager needs before any session id is created.
        this.sessionManager.analytics = this;
    }

    public void onTrackSelected(MediaIdentifier media, TrackProvider provider) {
        sessionManager.createSessionId(media, provider);
    }

    public void onSessionRemoved(TrackEntry entry, String sessionId) {
        // Drops the metrics builder whatever entry or session was removed.
        metricsBuilder = null;
    }

    public boolean isPending(PendingFormatUpdate update) {
        return update != null && update.sessionId.equals(sessionManager.activeSessionId);
    }

    public void notifyFormatChanged(int type, long elapsedRealtimeMs, Format format, int reason) {
        // Only marks that something changed; the format, type, time and reason are not stored.
        stateChanged = true;
    }
}
