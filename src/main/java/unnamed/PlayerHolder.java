/*
 * Provides shared playback and utility logic to subclasses through a single holder object whose
 * concrete type is set by the constructor used and then cast by each method that needs it. The
 * playback methods cast this to ExoPlayerImpl and call verifyApplicationThread() before reading
 * player state. Seek helpers derive a target index from getCurrentTimeline(), the current index
 * getCurrentMediaItemIndex() and the repeatMode and shuffleModeEnabled fields, then hand off to the
 * abstract seekTo. Each method works only with the matching
 * construction: timeline queries need the UN holder, addListener the ArrayDeque, putExecutor and
 * notifyListeners the HashMap, getSessionManager the d1 and I0 the th. Any other pairing throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.C;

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

public abstract class PlayerHolder implements BD, eA {
    public static MessageDigest digest;
    public Object holder;

    public PlayerHolder(Object holder) {
        this.holder = holder;
    }

    /**
     * Kind 2 creates the UN used by the timeline queries, 4 a LinkedHashMap, 9 a plain Object, 10
     * a d1 bound to this and 13 a k80. Every other kind, including 0, creates an ArrayDeque sized
     * to the 20-item limit that addListener enforces.
     */
    public PlayerHolder(int kind) {
        switch (kind) {
            case 2:
                this.holder = new UN();
                return;
            case 4:
                this.holder = new LinkedHashMap();
                return;
            case 9:
                this.holder = new Object();
                return;
            case 10:
                this.holder = new d1(this, 24);
                return;
            case 13:
                this.holder = new k80();
                return;
            default:
                char[] chars = rQ.a;
                this.holder = new ArrayDeque(20);
                return;
        }
    }

    /**
     * Replaces the whole playlist from one request. Each ny from Vs.n(request) becomes a Z6
     * through mediaSourceFactory.createMediaSource, every existing entry in
     * mediaSourceHolderSnapshots is removed, the new sources are inserted, and the change is sent
     * as message 17 before updatePlaybackInfo publishes the new info.
     */
    public void setMediaSources(ny request) {
        PG mediaList = Vs.n(request);
        ExoPlayerImpl myPlayer = (ExoPlayerImpl) this;

        myPlayer.verifyApplicationThread();
        ArrayList<Z6> sourceList = new ArrayList<>();
        for (int i = 0; i < mediaList.r; i++) {
            ny mediaItem = (ny) mediaList.get(i);

            Z6 mediaSource = myPlayer.mediaSourceFactory.createMediaSource(mediaItem);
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
            SJ oldOrder = myPlayer.shuffleOrder;
            // Indices below size belong to removed entries and are dropped. The others move down
            // by size and keep their order, and negative values are copied unchanged. E.g.
            // {3,0,2,1} with size 2 becomes {1,0}; when the array holds exactly 0 to size-1, the
            // result is empty.
            int[] indices = oldOrder.b;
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
            myPlayer.shuffleOrder = new SJ(newIndices, new Random(oldOrder.a.nextLong()));
        }
        ArrayList<Py> newHolders = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            Py py = new Py((Z6) sourceList.get(i), myPlayer.useLazyPreparation);
            newHolders.add(py);
            // Each am pairs py.b with py.a and is inserted at i, so mediaSourceHolderSnapshots
            // keeps the same order as newHolders and sourceList.
            holderList.add(i, new am(py.b, py.a));
        }
        // shuffleOrder is updated with the new holder count before sE is built, because sE reads
        // it.
        myPlayer.shuffleOrder = myPlayer.shuffleOrder.a(newHolders.size());
        sE playlist = new sE(holderList, myPlayer.shuffleOrder);
        if (!playlist.p() && -1 >= playlist.d) {
            throw new fb();
        }
        int firstIndex = playlist.a(myPlayer.shuffleModeEnabled);
        oD newInfo = myPlayer.maskTimelineAndPosition(myPlayer.playbackInfo, playlist, myPlayer.maskWindowPositionMsOrGetPeriodPositionUs(playlist, firstIndex, C.TIME_UNSET));
        int state = newInfo.e;
        // The state e is replaced only when a first index exists and e is not 1. It becomes 4 when
        // the playlist is empty or firstIndex is not below d, and 2 otherwise. E.g. state 3 with
        // firstIndex 0 and d 5 becomes 2, while state 1 stays 1.
        if (firstIndex != -1) {
            if (!(state == 1)) {
                if (playlist.p() || firstIndex >= playlist.d) {
                    state = 4;
                } else {
                    state = 2;
                }
            }
        }
        oD finalInfo = newInfo.g(state);
        long startPositionUs = sQ.K(C.TIME_UNSET);
        SJ order = myPlayer.shuffleOrder;
        // Message 17 carries the new holders, the order, the first index and sQ.K applied to
        // C.TIME_UNSET.
        myPlayer.internalPlayer.handler.obtainMessage(17, new dm(newHolders, order, firstIndex, startPositionUs)).sendToTarget();

        // positionDiscontinuity is true only when b.a differs between the old playbackInfo and the
        // new info and the old timeline playbackInfo.a was not empty.
        boolean positionDiscontinuity = false;
        if (!myPlayer.playbackInfo.b.a.equals(finalInfo.b.a)) {
            if (!myPlayer.playbackInfo.a.p()) {
                positionDiscontinuity = true;
            }
        }

        myPlayer.updatePlaybackInfo(finalInfo, 0, positionDiscontinuity, 4, myPlayer.getCurrentPositionUsInternal(finalInfo), -1, false);
    }

    /**
     * Picks between moving to the next index and restarting the current one. An empty timeline or
     * a true isPlayingAd() ends in ignoreSeek, which only calls verifyApplicationThread(). The next
     * index comes from timeline.k and is -1 when none exists. When isCurrentMediaItemLive() is
     * false or the window is dynamic, a valid next index is used only within the
     * maxSeekToPreviousPositionMs limit, and otherwise the current item restarts; in the other
     * case a missing next index only calls ignoreSeek.
     */
    public void seekToNext() {

        ExoPlayerImpl player = (ExoPlayerImpl) this;
        if (player.getCurrentTimeline().p() || player.isPlayingAd()) {
            ignoreSeek();
            return;
        }

        VN timeline = player.getCurrentTimeline();
        int a;

        if (timeline.p()) {
            a = -1;
        } else {
            int currentIndex = player.getCurrentMediaItemIndex();
            int repeatMode = 0;

            player.verifyApplicationThread();
            int playerRepeatMode = player.repeatMode;
            // A repeatMode of 1 is passed as 0 and any other value unchanged, e.g. 2 gives 2 and 1
            // gives 0. The same mapping precedes every k and e call in this class.
            if (playerRepeatMode != 1) {
                repeatMode = playerRepeatMode;
            }

            player.verifyApplicationThread();
            a = timeline.k(currentIndex, repeatMode, player.shuffleModeEnabled);
        }

        boolean hasValidNextIndex = (a != -1);

        if (!isCurrentMediaItemLive() || isCurrentMediaItemDynamic()) {
            if (hasValidNextIndex) {
                long currentPosition = player.getCurrentPosition();
                player.verifyApplicationThread();
                // Only close to the start of the current item does the seek move to the adjacent item.
                if (currentPosition <= player.maxSeekToPreviousPositionMs) {
                    VN timeline2 = player.getCurrentTimeline();
                    int nextIndex;
                    if (timeline2.p()) {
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
                        nextIndex = timeline2.k(currentIndex, repeatMode, player.shuffleModeEnabled);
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
                VN timeline2 = player.getCurrentTimeline();
                int nextIndex;
                if (timeline2.p()) {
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
                    nextIndex = timeline2.k(currentIndex, repeatMode, player.shuffleModeEnabled);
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

    public wv getSessionManager() { return Bb0.a.a((d1) holder); }

    public PlayerHolder(View view) {
        this.holder = new WeakReference(view);
    }

    /**
     * Builds the executor map from the hi0 entries, mapping key a to executor b. A repeated key
     * keeps the last executor seen, because HashMap.put replaces the value.
     */
    public PlayerHolder(Set set) {
        this.holder = new HashMap();
        synchronized(this) {
            for (hi0 entry : (Set<hi0>) set) {
                synchronized (this) {
                    this.putExecutor(entry.a, entry.b);
                }
            }
        }
    }

    public PlayerHolder() {}

    public B80 getAccessor() { return null; }

    public boolean getBoolean(long objectRef, Object fieldOffset) { return false; }

    public void release() {}

    public void attach(Xa0 target) {}

    public synchronized void putExecutor(Object obj, Executor executor) { ((HashMap) this.holder).put(obj, executor); }

    public String describe() { return null; }

    public void close() {}

    /**
     * Posts one w30 for each registered key on that key's executor, so the thread and the timing
     * of delivery depend on each executor. Holding this lock stops putExecutor from changing the
     * map during iteration.
     */
    public synchronized void notifyListeners(Th0 event) {
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.holder).entrySet()) {
            Object key = entry.getKey();
            ((Executor) entry.getValue()).execute(new w30(event,21, key));
        }
    }

    public void refresh() {}

    public long getContentDuration() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        VN timeline = player.getCurrentTimeline();
        if (timeline.p()) {
            return C.TIME_UNSET;
        }
        // Passes the window's m value through sQ.U. An empty timeline returns C.TIME_UNSET, the
        // same value seekToOffset checks before capping.
        return sQ.U(timeline.m(player.getCurrentMediaItemIndex(), (UN) this.holder, 0L).m);
    }

    @Override
    public dA I0(IM im) { return new A8((th) this.holder, 2); }

    public void ignoreSeek() { ((ExoPlayerImpl) this).verifyApplicationThread(); }

    public boolean isCommandAvailable(int command) {
        ExoPlayerImpl exoPlayer = (ExoPlayerImpl) this;
        exoPlayer.verifyApplicationThread();
        return exoPlayer.availableCommands.flags.flags.get(command);
    }

    public boolean isCurrentMediaItemSeekable() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        VN timeline = player.getCurrentTimeline();
        if (timeline.p()) {
            return false;
        }
        return timeline.m(player.getCurrentMediaItemIndex(), (UN) this.holder, 0L).i;
    }

    public boolean isCurrentMediaItemLive() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        VN timeline = player.getCurrentTimeline();
        if (timeline.p()) {
            return false;
        }
        return timeline.m(player.getCurrentMediaItemIndex(), (UN) this.holder, 0L).a();
    }

    public boolean isCurrentMediaItemDynamic() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        VN timeline = player.getCurrentTimeline();
        if (timeline.p()) {
            return false;
        }
        return timeline.m(player.getCurrentMediaItemIndex(), (UN) this.holder, 0L).h;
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
        return player.playbackInfo.n == 0;
    }

    /**
     * Holds at most 20 items; later offers are dropped silently, so a caller cannot tell that an
     * item was not queued.
     */
    public void addListener(tE item) {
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
     * Seeks to the previous index from timeline.e when one exists, with forceSeek set if it equals
     * the current index. Without one, the current index is sought only when
     * isCurrentMediaItemLive() and isCurrentMediaItemSeekable() are both true; otherwise only
     * verifyApplicationThread() runs, through ignoreSeek.
     */
    public void seekToPrevious() {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        if (player.getCurrentTimeline().p() || player.isPlayingAd()) {
            ignoreSeek();
            return;
        }

        boolean hasValidPreviousIndex;
        VN timeline = player.getCurrentTimeline();
        if (timeline.p()) {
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
            hasValidPreviousIndex = timeline.e(currentIndex, repeatMode, player.shuffleModeEnabled) != -1;
        }

        if (hasValidPreviousIndex) {
            VN timeline2 = player.getCurrentTimeline();
            int index;
            if (timeline2.p()) {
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
                index = timeline2.e(currentIndex, repeatMode, player.shuffleModeEnabled);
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
     * getDuration() is C.TIME_UNSET, and floors it at 0. E.g. 58000 + 15000 with duration 60000 gives
     * 60000, and 5000 - 10000 gives 0.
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

    public void dispatch(Th0 event) {
        notifyListeners(event);
    }

    public void applyTo(CustomTabsSession session) {
    }

    public String getStyleClassName() {
        return null;
    }
}
