/*
 * Analytics event: the playback state changed.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class StateEvent implements ListenerEvent {
    public final AnalyticsListener.EventTime eventTime;
    public final int state;

    public StateEvent(AnalyticsListener.EventTime eventTime, int state) {
        this.eventTime = eventTime;
        this.state = state;
    }

    /**
     * Casts the listener to AnalyticsListener and passes the stored event time and state; a
     * listener of another type throws ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onPlaybackStateChanged(this.eventTime, this.state);
    }
}
