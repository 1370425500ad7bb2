/*
 * Turns one PlaybackSnapshot into an analytics event for an EventDispatcher listener. Kind 0 sends
 * a playback-state change carrying the snapshot's state, and any other kind sends a player-error
 * event. Each branch works out the event time first and then passes it to send.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

public final class PlaybackSnapshotEvent implements ListenerEvent {
    public final int kind;
    public final PlaybackSnapshot snapshot;

    public PlaybackSnapshotEvent(PlaybackSnapshot snapshot, int kind) {
        this.kind = kind;
        this.snapshot = snapshot;
    }

    @Override // unnamed.ListenerEvent
    public final void invoke(Object listener) {
        PlaybackSnapshot snapshot = this.snapshot;
        // The listener must be an EventDispatcher, or the cast throws ClassCastException.
        EventDispatcher dispatcher = (EventDispatcher) listener;
        // Only kind 0 is handled apart; kinds 1 and 7, for example, both take the error branch.
        switch (this.kind) {
            case 0: {
                int state = snapshot.state;
                EventTime eventTime = dispatcher.currentEventTime();
                dispatcher.send(eventTime, AnalyticsListener.EVENT_PLAYBACK_STATE_CHANGED, new StateEvent(eventTime, state));
                return;
            }
            default: {
                ExoPlaybackException error = snapshot.error;
                // the error's period is used for the event time when it has one
                EventTime eventTime = error == null || error.mediaPeriodId == null ? dispatcher.currentEventTime() : dispatcher.eventTimeFor(error.mediaPeriodId);
                dispatcher.send(eventTime, AnalyticsListener.EVENT_PLAYER_ERROR, new SimpleEvent(22));
                return;
            }
        }
    }
}
