/*
 * Records a named timing event (clock time in ms) in a request's extras.
 */
package unnamed;

import android.os.Bundle;

public final class EventSender {
    public static void send(TrackerClock clock, Bundle extras, String event) {
        extras.putLong(event, clock.elapsedRealtime());
    }
}
