/*
 * Acts as one listener for five interfaces and forwards each callback to the sink set for that
 * kind: player events to eventListeners, analytics to analyticsListener, logs to logSink, next to
 * nextListener and ad close to adListener. The sinks are public fields that can be set or cleared
 * at any time, and a null sink turns its callbacks into no-ops. Every method holds the hub's lock
 * while forwarding, and player events then take the EventDispatchSet lock as well.
 */
package unnamed;

import android.os.Bundle;

public class ForwardingListenerHub implements AdListener, AnalyticsListener, PlayerEventListener, LogListener, NextListener {
    public AdCallback adListener;
    public AnalyticsSink analyticsListener;
    /**
     * Receives six callbacks: play, pause, both skips, volume and complete.
     */
    public EventDispatchSet eventListeners;
    public LogSink logSink;
    public NextListener nextListener;

    @Override
    public final synchronized void onPlay() {
        if (eventListeners != null) {
            eventListeners.onPlay();
        }
    }

    @Override
    public final synchronized void onEvent(String name, Bundle params) {
        if (analyticsListener != null) {
            analyticsListener.onEvent(name, params);
        }
    }

    @Override
    public final synchronized void onPause() {
        if (eventListeners != null) {
            eventListeners.onPause();
        }
    }

    @Override
    public final synchronized void onSkipForward() {
        if (eventListeners != null) {
            eventListeners.onSkipForward();
        }
    }

    @Override
    public final synchronized void log(String tag, String msg) {
        if (logSink != null) {
            logSink.log(tag, msg);
        }
    }

    @Override
    public final synchronized void onNext() {
        if (nextListener != null) {
            nextListener.onNext();
        }
    }

    @Override
    public final synchronized void onSkipBackward() {
        if (eventListeners != null) {
            eventListeners.onSkipBackward();
        }
    }

    @Override
    public final synchronized void onVolume(int volume) {
        if (eventListeners != null) {
            eventListeners.onVolume(volume);
        }
    }

    @Override
    public final synchronized void onComplete() {
        if (eventListeners != null) {
            eventListeners.onComplete();
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
