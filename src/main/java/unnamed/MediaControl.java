/*
 * A binder interface (it extends IInterface) for controlling and reading playback. It covers
 * listener registration, stopping, play state, volume, speed and pitch, metadata, queue and
 * descriptive strings. Several getters return BinderWrapper objects rather than plain values, and
 * getChildren returns a raw List.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MediaControl extends IInterface {
    void addListener(BinderWrapper listener);

    void stop();

    boolean isPlaying();

    void addQueueItem(BinderWrapper first, BinderWrapper second, BinderWrapper third);

    void removeListener(BinderWrapper listener);

    PlaybackInfo getPlaybackInfo();

    double getVolumeRatio();

    float getVolume();

    Bundle getExtras();

    boolean isMuted();

    float getSpeed();

    float getPitch();

    MetadataInfo getMetadata();

    BinderWrapper getRepeatMode();

    BinderWrapper getShuffleMode();

    BinderWrapper getCallback();

    QueueInfo getQueue();

    String getTitle();

    String getSubtitle();

    String getDescription();

    String getPackageName();

    String getTag();

    List getChildren();

    String getMediaId();
}
