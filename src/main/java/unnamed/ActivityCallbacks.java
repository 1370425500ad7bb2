/*
 * Tracks the resumed activity for MovixApp (kind 0) and runs a start redirect that was asked for
 * while no activity was in front.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.braravio.app.MovixApp;

/**
 * Keeps app.currentActivity pointing at the resumed activity and clears it on pause or destroy;
 * the remaining callbacks do nothing.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MovixApp app;
    public final int kind;

    public ActivityCallbacks(MovixApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.currentActivity = activity;
        // A redirect requested while nothing was resumed runs as soon as the next activity
        // resumes.
        if (app.startRedirectPending) app.redirectToStart(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check stops a late pause of an older activity from clearing a newer one
        // that has already resumed.
        if (app.currentActivity == activity) app.currentActivity = null;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (app.currentActivity == activity) app.currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
