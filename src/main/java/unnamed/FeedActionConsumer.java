package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

public final class FeedActionConsumer implements ListenerEvent {
    public final int index;
    public final PlaybackSnapshot source;

    public FeedActionConsumer(PlaybackSnapshot snapshot, int index) {
        this.index = index;
        this.source = snapshot;
    }

    @Override // unnamed.ListenerEvent
    public final void invoke(Object listener) {
        PlaybackSnapshot snapshot = this.source;
        EventDispatcher dispatcher = (EventDispatcher) listener;
        switch (this.index) {
            case 0: {
                int state = snapshot.state;
                EventTime eventTime = dispatcher.currentEventTime();
                dispatcher.send(eventTime, 4, new StateEvent(eventTime, state));
                return;
            }
            default: {
                ExoPlaybackException error = snapshot.error;
                // the error's period is used for the event time when it has one
                EventTime eventTime = error == null || error.mediaPeriodId == null ? dispatcher.currentEventTime() : dispatcher.eventTimeFor(error.mediaPeriodId);
                dispatcher.send(eventTime, 10, new SimpleEvent(22));
                return;
            }
        }
    }
}
