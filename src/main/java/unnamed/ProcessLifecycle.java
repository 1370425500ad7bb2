/*
 * Counts activity resumes for a single process-wide instance. The lifecycle object receives
 * ON_RESUME only on the first resume ever.
 */
package unnamed;

import android.os.Handler;

public final class ProcessLifecycle implements LifecycleSource {
    public static final ProcessLifecycle INSTANCE = new ProcessLifecycle();
    public final androidx.lifecycle.a lifecycleRegistry = new androidx.lifecycle.a(this);
    public Handler handler;
    public boolean pauseSent = true;
    public boolean isFirstResume = true;
    public int resumedCount;
    public int startedCount;
    public final UiTask delayedPauseRunnable = new UiTask(this, 0);
    public final ApiClient initializationRunnable = new ApiClient(this, 16);

    /**
     * Only the change from zero to one resumed activity acts. After the first time, it cancels the
     * pending delayed-pause task, and handler must already be set by then.
     */
    public final void activityResumed() {
        int i = resumedCount + 1;
        resumedCount = i;
        if (i == 1) {
            if (isFirstResume) {
                lifecycleRegistry.d(LifecycleEvent.ON_RESUME);
                isFirstResume = false;
            } else {
                Handler handler2 = handler;
                NullChecks.checkNotNull(handler2);
                handler2.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    @Override
    public final androidx.lifecycle.a getLifecycle() {
        return lifecycleRegistry;
    }
}
