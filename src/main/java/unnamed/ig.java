package unnamed;

import java.util.concurrent.ExecutorService;

/* Shared state of audio track releases: the lock j0, the pending release count l0 and the release executor k0. */
public final class ig {
    public static final Object j0 = new Object();
    public static int l0;
    public static ExecutorService k0;
}
