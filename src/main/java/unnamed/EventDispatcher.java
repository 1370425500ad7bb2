/*
 * Sends analytics events to the registered AnalyticsListeners, with the event time of the current
 * or of a given media period.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.source.MediaSource;

public interface EventDispatcher {
    EventTime currentEventTime();

    EventTime eventTimeFor(MediaSource.MediaPeriodId periodId);

    void send(EventTime eventTime, int eventFlag, Object event);
}
