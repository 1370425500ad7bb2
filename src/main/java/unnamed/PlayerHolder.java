/*
 * Provides shared playback and utility logic to subclasses through a single holder object whose
 * concrete type is set by the constructor used and then cast by each method that needs it. The
 * playback methods cast this to ExoPlayerImpl and call verifyApplicationThread() before reading
 * player state. Seek helpers derive a target index from getCurrentTimeline(), the current index
 * getCurrentMediaItemIndex() and the repeatMode and shuffleModeEnabled fields, then hand off to the
 * abstract seekTo. Each method works only with the matching construction: timeline queries need
 * the TimelineWindow holder, enqueue the ArrayDeque, putExecutor and notifyListeners the HashMap,
 * getSessionManager the HolderSession and createController the ConstraintTracker. Any other
 * pairing throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class PlayerHolder implements PlayerApi, ConstraintControllerFactory {
    public static MessageDigest digest;
    public Object holder;

    public PlayerHolder(Object holder) {
        this.holder = holder;
    }

    /**
     * Kind 2 creates the TimelineWindow used by the timeline queries, 4 a LinkedHashMap, 9 a plain
     * Object, 10 a HolderSession bound to this and 13 a k80. Every other kind, including 0, creates
     * an ArrayDeque sized to the 20-item limit that enqueue enforces.
     */
    public PlayerHolder(int kind) {
        switch (kind) {
            case 2:
                this.holder = new TimelineWindow();
                return;
            case 4:
                this.holder = new LinkedHashMap();
                return;
            case 9:
                this.holder = new Object();
                return;
            case 10:
                this.holder = new HolderSession(this, 24);
                return;
            case 13:
                this.holder = new k80();
                return;
            default:
                this.holder = new ArrayDeque(20);
                return;
        }
    }

    /**
     * Replaces the whole playlist from one request. Each MediaItem of
     * ImmutableList.of(request) becomes an ItemMediaSource through
     * mediaSourceFactory.createMediaSource, every existing entry in mediaSourceHolderSnapshots is
     * removed, the new sources are inserted, and the change is sent as message 17 before
     * updatePlaybackInfo publishes the new info.
     */
    public void setMediaSources(MediaItem request) {
        ImmutableList<MediaItem> mediaList = ImmutableList.of(request);
        ExoPlayerImpl myPlayer = (ExoPlayerImpl) this;

        myPlayer.verifyApplicationThread();
        ArrayList<ItemMediaSource> sourceList = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            MediaItem mediaItem = mediaList.get(i);

            ItemMediaSource mediaSource = myPlayer.mediaSourceFactory.createMediaSource(mediaItem);
            sourceList.add(mediaSource);
        }

        myPlayer.verifyApplicationThread();
        myPlayer.getCurrentWindowIndexInternal(myPlayer.playbackInfo);
        myPlayer.getCurrentPosition();

        myPlayer.pendingOperationAcks++;
        ArrayList holderList = myPlayer.mediaSourceHolderSnapshots;
        if (!holderList.isEmpty()) {
            int size = holderList.size();
            // Removing from the highest index down means no ArrayList tail has to shift on each
            // removal.
            for (int i = size - 1; i >= 0; i--) {
                holderList.remove(i);
            }
            // Drop the removed entries from the shuffle order and shift the remaining indices down.
            ShuffleOrder oldOrder = myPlayer.shuffleOrder;
            // Indices below size belong to removed entries and are dropped. The others move down
            // by size and keep their order, and negative values are copied unchanged. E.g.
            // {3,0,2,1} with size 2 becomes {1,0}; when the array holds exactly 0 to size-1, the
            // result is empty.
            int[] indices = oldOrder.shuffled;
            int[] newIndices = new int[indices.length - size];
            int removed = 0;
            for (int i = 0; i < indices.length; i++) {
                int index = indices[i];
                if (index >= 0 && index < size) {
                    removed++;
                } else {
                    int target = i - removed;
                    if (index >= 0) {
                        index -= size;
                    }
                    newIndices[target] = index;
                }
            }
            // Seeding the new order from the old one's Random gives a repeatable sequence for a
            // given starting seed.
            myPlayer.shuffleOrder = new ShuffleOrder(newIndices, new Random(oldOrder.random.nextLong()));
        }
        ArrayList<PlaylistSourceHolder> newHolders = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            PlaylistSourceHolder py = new PlaylistSourceHolder(sourceList.get(i), myPlayer.useLazyPreparation);
            newHolders.add(py);
            // Each MediaSourceInfoHolder pairs py.uid with py.mediaSource and is inserted at i, so
            // mediaSourceHolderSnapshots keeps the same order as newHolders and sourceList.
            holderList.add(i, new MediaSourceInfoHolder(py.uid, py.mediaSource));
        }
        // shuffleOrder is updated with the new holder count before the PlaylistTimeline is built,
        // because the PlaylistTimeline reads it.
        myPlayer.shuffleOrder = myPlayer.shuffleOrder.cloneAndAppend(newHolders.size());
        PlaylistTimeline playlist = new PlaylistTimeline(holderList, myPlayer.shuffleOrder);
        if (!playlist.isEmpty() && -1 >= playlist.windowCount) {
            throw new IllegalSeekPositionException();
        }
        int firstIndex = playlist.getFirstWindowIndex(myPlayer.shuffleModeEnabled);
        PlayerPlaybackInfo newInfo = myPlayer.maskTimelineAndPosition(myPlayer.playbackInfo, playlist, myPlayer.maskWindowPositionMsOrGetPeriodPositionUs(playlist, firstIndex, C.TIME_UNSET));
        int state = newInfo.playbackState;
        // The playback state is replaced only when a first index exists and the state is not 1. It
        // becomes 4 when the playlist is empty or firstIndex is not below windowCount, and 2
        // otherwise. E.g. state 3 with firstIndex 0 and windowCount 5 becomes 2, while state 1
        // stays 1.
        if (firstIndex != -1) {
            if (!(state == 1)) {
                if (playlist.isEmpty() || firstIndex >= playlist.windowCount) {
                    state = 4;
                } else {
                    state = 2;
                }
            }
        }
        PlayerPlaybackInfo finalInfo = newInfo.copyWithPlaybackState(state);
        long startPositionUs = Util.msToUs(C.TIME_UNSET);
        ShuffleOrder order = myPlayer.shuffleOrder;
        // Message 17 carries the new holders, the order, the first index and Util.msToUs applied to
        // C.TIME_UNSET.
        myPlayer.internalPlayer.handler.obtainMessage(17, new MediaSourceListUpdateMessage(newHolders, order, firstIndex, startPositionUs)).sendToTarget();

        // positionDiscontinuity is true only when periodId.periodUid differs between the old
        // playbackInfo and the new info and the old playbackInfo.timeline was not empty.
        boolean positionDiscontinuity = false;
        if (!myPlayer.playbackInfo.periodId.periodUid.equals(finalInfo.periodId.periodUid)) {
            if (!myPlayer.playbackInfo.timeline.isEmpty()) {
                positionDiscontinuity = true;
            }
        }

        myPlayer.updatePlaybackInfo(finalInfo, 0, positionDiscontinuity, 4, myPlayer.getCurrentPositionUsInternal(finalInfo), -1, false);
    }

    /**
     * Picks between moving to the next index and restarting the current one. An empty timeline or
     * a true isPlayingAd() ends in ignoreSeek, which only calls verifyApplicationThread(). The next
     * index comes from timeline.getNextWindowIndex and is -1 when none exists. When
     * isCurrentMediaItemLive() is false or the window is dynamic, a valid next index is used only
     * within the maxSeekToPreviousPositionMs limit, and otherwise the current item restarts; in the
     * other case a missing next index only calls ignoreSeek.
     */
    public void seekToNext() {

        ExoPlayerImpl player = (ExoPlayerImpl) this;
        if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
            ignoreSeek();
            return;
        }

        PlayerTimeline timeline = player.getCurrentTimeline();
        int a;

        if (timeline.isEmpty()) {
            a = -1;
        } else {
            int currentIndex = player.getCurrentMediaItemIndex();
            int repeatMode = 0;

            player.verifyApplicationThread();
            int playerRepeatMode = player.repeatMode;
            // A repeatMode of 1 is passed as 0 and any other value unchanged, e.g. 2 gives 2 and 1
            // gives 0. The same mapping precedes every getNextWindowIndex and getPreviousWindowIndex
            // call in this class.
            if (playerRepeatMode != 1) {
                repeatMode = playerRepeatMode;
            }

            player.verifyApplicationThread();
            a = timeline.getNextWindowIndex(currentIndex, repeatMode, player.shuffleModeEnabled);
        }

        boolean hasValidNextIndex = (a != -1);

        if (!isCurrentMediaItemLive() || isCurrentMediaItemDynamic()) {
            if (hasValidNextIndex) {
                long currentPosition = player.getCurrentPosition();
                player.verifyApplicationThread();
                // Only close to the start of the current item does the seek move to the adjacent item.
                if (currentPosition <= player.maxSeekToPreviousPositionMs) {
                    PlayerTimeline timeline2 = player.getCurrentTimeline();
                    int nextIndex;
                    if (timeline2.isEmpty()) {
                        nextIndex = -1;
                    } else {
                        int currentIndex = player.getCurrentMediaItemIndex();
                        int repeatMode = 0;

                        player.verifyApplicationThread();
                        int playerRepeatMode = player.repeatMode;
                        if (playerRepeatMode != 1) {
                            repeatMode = playerRepeatMode;
                        }

                        player.verifyApplicationThread();
                        nextIndex = timeline2.getNextWindowIndex(currentIndex, repeatMode, player.shuffleModeEnabled);
                    }

                    if (nextIndex == -1) {
                        ignoreSeek();
                    } else if (nextIndex == player.getCurrentMediaItemIndex()) {
                        seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET, true);
                    } else {
                        seekTo(nextIndex, C.TIME_UNSET, false);
                    }
                    return;
                }
            } else {
                // With no next index, the current item restarts at 0; seekToCurrentItem ignores
                // the 7 and always targets getCurrentMediaItemIndex().
                seekToCurrentItem(7, 0L);
                return;
            }
        } else {
            if (hasValidNextIndex) {
                PlayerTimeline timeline2 = player.getCurrentTimeline();
                int nextIndex;
                if (timeline2.isEmpty()) {
                    nextIndex = -1;
                } else {
                    int currentIndex = player.getCurrentMediaItemIndex();
                    int repeatMode = 0;

                    player.verifyApplicationThread();
                    int playerRepeatMode = player.repeatMode;
                    if (playerRepeatMode != 1) {
                        repeatMode = playerRepeatMode;
                    }

                    player.verifyApplicationThread();
                    nextIndex = timeline2.getNextWindowIndex(currentIndex, repeatMode, player.shuffleModeEnabled);
                }

                if (nextIndex == -1) {
                    ignoreSeek();
                } else if (nextIndex == player.getCurrentMediaItemIndex()) {
                    seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET, true);
                } else {
                    seekTo(nextIndex, C.TIME_UNSET, false);
                }
                return;
            } else {
                ignoreSeek();
                return;
            }
        }

        // Restart the current item.
        seekToCurrentItem(7, 0L);
    }

    /**
     * Creates the MD5 digest lazily in the static field while locking on this instance's holder.
     * The loop makes two attempts and swallows failures, so null is returned when both throw.
     * Every caller receives the same MessageDigest object.
     */
    public MessageDigest getDigest() {
        synchronized (holder) {
            if (digest == null) {
                for (int i = 0; i < 2; i++) {
                    try {
                        digest = MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException e) {
                        // Ignore
                    }
                }
            }
            return digest;
        }
    }

    public HolderSessionManager getSessionManager() { return HolderSessionManagers.INSTANCE.create((HolderSession) holder); }

    public PlayerHolder(View view) {
        this.holder = new WeakReference(view);
    }

    /**
     * Builds the executor map from the ExecutorListener entries, mapping each listener to its
     * executor. A repeated listener keeps the last executor seen, because HashMap.put replaces the
     * value.
     */
    public PlayerHolder(Set set) {
        this.holder = new HashMap();
        synchronized(this) {
            for (ExecutorListener entry : (Set<ExecutorListener>) set) {
                synchronized (this) {
                    this.putExecutor(entry.listener, entry.executor);
                }
            }
        }
    }

    public PlayerHolder() {}

    public MemoryAccessor getAccessor() { return null; }

    public boolean getBoolean(long objectRef, Object fieldOffset) { return false; }

    public void release() {}

    public void attach(AttachTarget target) {}

    public synchronized void putExecutor(Object obj, Executor executor) { ((HashMap) this.holder).put(obj, executor); }

    public String describe() { return null; }

    public void close() {}

    /**
     * Posts one EventDeliveryTask for each registered key on that key's executor, so the thread and
     * the timing of delivery depend on each executor. Holding this lock stops putExecutor from
     * changing the map during iteration.
     */
    public synchronized void notifyListeners(ListenerSetEvent event) {
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.holder).entrySet()) {
            Object key = entry.getKey();
            ((Executor) entry.getValue()).execute(new EventDeliveryTask(event,21, key));
        }
    }

    public void refresh() {}

    public long getContentDuration() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        PlayerTimeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return C.TIME_UNSET;
        }
        // Passes the window's durationUs through Util.usToMs. An empty timeline returns
        // C.TIME_UNSET, the same value seekToOffset checks before capping.
        return Util.usToMs(timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.holder, 0L).durationUs);
    }

    @Override
    public ConstraintController createController(ConstraintTrackers trackers) { return new TrackerConstraintController((ConstraintTracker) this.holder, 2); }

    public void ignoreSeek() { ((ExoPlayerImpl) this).verifyApplicationThread(); }

    public boolean isCommandAvailable(int command) {
        ExoPlayerImpl exoPlayer = (ExoPlayerImpl) this;
        exoPlayer.verifyApplicationThread();
        return exoPlayer.availableCommands.flags.flags.get(command);
    }

    public boolean isCurrentMediaItemSeekable() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        PlayerTimeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return false;
        }
        return timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.holder, 0L).isSeekable;
    }

    public boolean isCurrentMediaItemLive() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        PlayerTimeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return false;
        }
        return timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.holder, 0L).isLive();
    }

    public boolean isCurrentMediaItemDynamic() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        PlayerTimeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return false;
        }
        return timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.holder, 0L).isDynamic;
    }

    public boolean isPlaying() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        if (player.getPlaybackState() != 3) {
            return false;
        }
        if (!player.getPlayWhenReady()) {
            return false;
        }
        player.verifyApplicationThread();
        return player.playbackInfo.playbackSuppressionReason == 0;
    }

    /**
     * Holds at most 20 items; later offers are dropped silently, so a caller cannot tell that an
     * item was not queued.
     */
    public void enqueue(QueuedItem item) {
        ArrayDeque arrayDeque = (ArrayDeque) this.holder;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(item);
        }
    }

    public void play() { ((ExoPlayerImpl) this).setPlayWhenReady(true); }

    public void pause() { ((ExoPlayerImpl) this).setPlayWhenReady(false); }

    public void seekBack() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        player.verifyApplicationThread();
        // Offsets are signed: seekBack passes -seekBackIncrementMs and seekForward passes
        // seekForwardIncrementMs, and seekToOffset clamps the result.
        seekToOffset(11, -player.seekBackIncrementMs);
    }

    public void seekForward() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        player.verifyApplicationThread();
        seekToOffset(12, player.seekForwardIncrementMs);
    }

    /**
     * The seek command is ignored: the seek always targets the current index
     * getCurrentMediaItemIndex() without forcing, so the codes 7, 11 and 12 passed in have no
     * effect.
     */
    public void seekToCurrentItem(int seekCommand, long positionMs) { seekTo(((ExoPlayerImpl) this).getCurrentMediaItemIndex(), positionMs, false); }

    /**
     * Seeks to the previous index from timeline.getPreviousWindowIndex when one exists, with
     * forceSeek set if it equals the current index. Without one, the current index is sought only
     * when isCurrentMediaItemLive() and isCurrentMediaItemSeekable() are both true; otherwise only
     * verifyApplicationThread() runs, through ignoreSeek.
     */
    public void seekToPrevious() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        if (player.getCurrentTimeline().isEmpty() || player.isPlayingAd()) {
            ignoreSeek();
            return;
        }

        boolean hasValidPreviousIndex;
        PlayerTimeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            hasValidPreviousIndex = false;
        } else {
            int currentIndex = player.getCurrentMediaItemIndex();
            int repeatMode = 0;

            player.verifyApplicationThread();
            int playerRepeatMode = player.repeatMode;
            if (playerRepeatMode != 1) {
                repeatMode = playerRepeatMode;
            }

            player.verifyApplicationThread();
            hasValidPreviousIndex = timeline.getPreviousWindowIndex(currentIndex, repeatMode, player.shuffleModeEnabled) != -1;
        }

        if (hasValidPreviousIndex) {
            PlayerTimeline timeline2 = player.getCurrentTimeline();
            int index;
            if (timeline2.isEmpty()) {
                index = -1;
            } else {
                int currentIndex = player.getCurrentMediaItemIndex();
                int repeatMode = 0;

                player.verifyApplicationThread();
                int playerRepeatMode = player.repeatMode;
                if (playerRepeatMode != 1) {
                    repeatMode = playerRepeatMode;
                }

                player.verifyApplicationThread();
                index = timeline2.getPreviousWindowIndex(currentIndex, repeatMode, player.shuffleModeEnabled);
            }

            if (index == -1) {
                ignoreSeek();
            } else if (index == player.getCurrentMediaItemIndex()) {
                seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET, true);
            } else {
                seekTo(index, C.TIME_UNSET, false);
            }
        } else if (!isCurrentMediaItemLive() || !isCurrentMediaItemSeekable()) {
            ignoreSeek();
        } else {
            seekTo(player.getCurrentMediaItemIndex(), C.TIME_UNSET, false);
        }
    }

    /**
     * Adds the offset to the current getCurrentPosition(), caps the sum at getDuration() unless
     * getDuration() is C.TIME_UNSET, and floors it at 0. E.g. 58000 + 15000 with duration 60000
     * gives 60000, and 5000 - 10000 gives 0.
     */
    public void seekToOffset(int seekCommand, long offsetMs) {
        ExoPlayerImpl exoPlayer = (ExoPlayerImpl) this;
        long j = exoPlayer.getCurrentPosition() + offsetMs;
        long durationMs = exoPlayer.getDuration();
        if (durationMs != C.TIME_UNSET) {
            j = Math.min(j, durationMs);
        }
        seekToCurrentItem(seekCommand, Math.max(j, 0L));
    }

    public int baseOffset() { return 0; }

    public void writeBlock(int windowIndex, long positionMs) {}

    public void seekTo(int windowIndex, long positionMs, boolean forceSeek) {}

    public byte getByte(long position) { return 0; }

    public void putBoolean(Object instance, long offset, boolean value) {}

    public void putByte(Object instance, long address, byte value) {}

    public void putFloat(Object instance, long address, float value) {}

    public void putDouble(Object instance, long address, double value) {}

    public double getDouble(long position, Object instance) { return 0; }

    public float getFloat(long position, Object instance) { return 0; }

    public void copyBytes(long source, byte[] destination, long start, long bytesToCopy) {}

    public void dispatch(ListenerSetEvent event) {
        notifyListeners(event);
    }

    public void applyTo(CustomTabsSession session) {
    }

    public String getStyleClassName() {
        return null;
    }
}
