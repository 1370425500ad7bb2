/*
 * Turns each player callback into an event object with a fixed code and passes it to the inherited
 * dispatch for the listener set given at construction. Every method holds this object's lock, so
 * events from different threads are dispatched one at a time, in the order the locks are taken.
 */
package unnamed;

import java.util.Set;

public final class EventDispatchSet extends PlayerHolder implements PlayerEventListener {

    public EventDispatchSet(Set playbackListeners) {
        super(playbackListeners);
    }

    @Override
    public final synchronized void onPlay() {
        dispatch(new PlayerEvent(9));
    }

    @Override
    public final synchronized void onPause() {
        dispatch(new PlayerEvent(8));
    }

    @Override
    public final synchronized void onSkipForward() {
        dispatch(new PlayerEvent(10));
    }

    @Override
    public final synchronized void onSkipBackward() {
        dispatch(new PlayerEvent(11));
    }

    @Override
    public final synchronized void onVolume(int volume) {
        dispatch(new ValueEvent(volume, 5));
    }

    @Override
    public final synchronized void onComplete() {
        dispatch(new PlayerEvent(12));
    }
}
