package unnamed;

import java.util.concurrent.ExecutorService;

/* Shared state of audio track releases: the lock, the pending release count and the release executor. */
public final class AudioTrackReleases {
    public static final Object releaseExecutorLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
