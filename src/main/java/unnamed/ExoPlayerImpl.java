/*
 * The player role of PlayerHolder (media3 ExoPlayerImpl internals); the app plays with the real
 * androidx.media3 ExoPlayer.
 */
package unnamed;

import android.util.SparseBooleanArray;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;

/**
 * Abstract player state built on PlayerHolder: subclasses supply every playback query and the
 * masking and update steps, and the fields hold the timeline, shuffle, repeat and seek settings
 * they share.
 */
public abstract class ExoPlayerImpl extends PlayerHolder {
    public SourceFactory mediaSourceFactory;
    public int pendingOperationAcks;
    /**
     * The list reference is final and never replaced, but its contents can change.
     */
    public final ArrayList mediaSourceHolderSnapshots = new ArrayList();
    public ShuffleOrder shuffleOrder;
    public boolean useLazyPreparation;
    public boolean shuffleModeEnabled;
    public int repeatMode;
    public PlayerPlaybackInfo playbackInfo;
    /**
     * Holds the handler whose obtainMessage(what, obj) result must then be sent with sendToTarget
     * to deliver the message.
     */
    public Internal internalPlayer;
    public long maxSeekToPreviousPositionMs;
    public long seekBackIncrementMs;
    public long seekForwardIncrementMs;
    public Commands availableCommands;

    public ExoPlayerImpl() {
        // Every instance passes the fixed value 2 to PlayerHolder's constructor.
        super(2);
    }

    public abstract void verifyApplicationThread();

    public abstract int getCurrentWindowIndexInternal(PlayerPlaybackInfo info);

    public abstract long getCurrentPosition();

    public abstract PlayerPlaybackInfo maskTimelineAndPosition(PlayerPlaybackInfo info, PlayerTimeline timeline, Object periodPosition);

    public abstract Object maskWindowPositionMsOrGetPeriodPositionUs(PlayerTimeline timeline, int windowIndex, long positionMs);

    /**
     * Takes the new info with the timeline-change reason, the discontinuity flag, its reason and
     * position, the previous masking index and whether the current item repeats.
     */
    public abstract void updatePlaybackInfo(PlayerPlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionMs, int oldMaskingIndex, boolean repeatCurrentItem);

    public abstract long getCurrentPositionUsInternal(PlayerPlaybackInfo info);

    public abstract PlayerTimeline getCurrentTimeline();

    public abstract boolean isPlayingAd();

    public abstract int getCurrentMediaItemIndex();

    public abstract int getPlaybackState();

    public abstract boolean getPlayWhenReady();

    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract long getDuration();

    /**
     * Turns a MediaItem into the ItemMediaSource to play.
     */
    public interface SourceFactory {
        ItemMediaSource createMediaSource(MediaItem item);
    }

    public static final class Internal {
        public Messages handler;
    }

    public interface Messages {
        Message obtainMessage(int what, Object obj);
    }

    public interface Message {
        void sendToTarget();
    }

    /**
     * Commands wraps Flags, which wraps a SparseBooleanArray keyed by command number, and any
     * command missing from the array reads as false.
     */
    public static final class Commands {
        public final Flags flags;

        public Commands(Flags flags) {
            this.flags = flags;
        }
    }

    public static final class Flags {
        public final SparseBooleanArray flags;

        public Flags(SparseBooleanArray flags) {
            this.flags = flags;
        }
    }
}
