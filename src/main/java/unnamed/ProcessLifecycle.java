/*
 * Counts activity resumes for a single process-wide instance. The lifecycle object receives
 * ON_RESUME on the first resume, and again on the first resume after the delayed pause has set
 * isFirstResume.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Objects;

public final class ProcessLifecycle implements LifecycleOwner {
    public static final ProcessLifecycle INSTANCE = new ProcessLifecycle();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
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
        resumedCount++;
        if (resumedCount == 1) {
            if (isFirstResume) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                isFirstResume = false;
            } else {
                Objects.requireNonNull(handler);
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }
}
