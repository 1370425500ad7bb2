/*
 * Runs one of many unrelated UI or cleanup actions selected by kind, casting the stored owner to
 * the type that kind expects. Each branch is one short step: dispatching lifecycle events,
 * requesting focus or scrolling, reloading lists, settling a side sheet, releasing a surface,
 * starting a background task, deleting update files or showing the keyboard. A kind paired with
 * the wrong owner type throws ClassCastException, and any kind outside 0 to 12 treats the owner as
 * a View.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.ProfilesActivity;
import com.braravio.app.ui.SearchActivity;
import com.braravio.app.ui.StartActivity;
import com.braravio.app.ui.SupportActivity;
import com.braravio.app.ui.UpdateActivity;

import java.io.File;
import java.util.Objects;

public final class UiTask implements Runnable {

    public final int kind;
    public final Object owner;

    public UiTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                ProcessLifecycle processLifecycleOwner = (ProcessLifecycle) obj;
                Objects.requireNonNull(processLifecycleOwner, "this$0");
                int resumedCount = processLifecycleOwner.resumedCount;
                LifecycleRegistry registry = processLifecycleOwner.lifecycleRegistry;
                // When resumedCount is 0, isFirstResume is set and ON_PAUSE is dispatched. The stop
                // check runs afterwards, so ON_PAUSE always comes before ON_STOP, and ON_STOP fires
                // only when startedCount is also 0 and isFirstResume is set, after which pauseSent
                // is set.
                if (resumedCount == 0) {
                    processLifecycleOwner.isFirstResume = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.startedCount == 0 && processLifecycleOwner.isFirstResume) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.pauseSent = true;
                    return;
                }
                return;
            case 1:
                ProfilesActivity profilesActivity = (ProfilesActivity) ((ProfilesLoadCallback) obj).activity;
                View child = ((RecyclerView) profilesActivity.findViewById(R.id.profiles_list)).getChildAt(0);
                // An empty list has no child 0, so nothing receives focus.
                if (child != null) {
                    child.requestFocus();
                    return;
                }
                return;
            case 2:
                ((ProfilesActivity) obj).loadProfiles();
                return;
            case 3:
                ((DeferredAction) obj).perform();
                return;
            case 4:
                ((SearchActivity) obj).runSearch();
                return;
            case 5:
                SettlingTracker tracker = (SettlingTracker) obj;
                // pending is cleared first. While dragHelper.continueSettling(true) is true,
                // tracker.continueSettlingToState(targetState) runs again; otherwise the sheet is set
                // to targetState, and only when it is still settling.
                tracker.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.behavior;
                ViewDragHelper dragHelper = tracker.dragHelper;
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                        sideSheetBehavior.setState(tracker.targetState);
                        return;
                    }
                    return;
                }
            case 6:
                SphericalSurface sphericalSurface = (SphericalSurface) obj;
                Surface surface = sphericalSurface.surface;
                // Each listener receives onSurfaceChanged(null) before the texture and surface are
                // released. Iterating the CopyOnWriteArrayList tolerates listeners being added or
                // removed during the loop.
                if (surface != null) {
                    for (VideoSurfaceListener listener : sphericalSurface.listeners) {
                        listener.target.onSurfaceChanged(null);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalSurface.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a repeated run skip the release calls through the
                // null checks.
                sphericalSurface.surfaceTexture = null;
                sphericalSurface.surface = null;
                return;
            case 7:
                StartActivity startActivity = (StartActivity) obj;
                MultiTypeHandler multiTypeHandler = MovixApp.instance.appState;
                // Shows the loading state before starting the AppTaskFactory(14) task with a
                // kind-10 TaskWrapper bound to the activity and the app state.
                startActivity.showLoading();
                BackgroundExecutor.execute(new AppTaskFactory(14), new TaskWrapper(10, startActivity, multiTypeHandler, false));
                return;
            case 8:
                ((ScrollView) obj).fullScroll(View.FOCUS_DOWN);
                return;
            case 9:
                ((SupportActivity) obj).finish();
                return;
            case 10:
                CommentCallback commentCallback = (CommentCallback) obj;
                ((SupportActivity) commentCallback.screen).loadConversations(true);
                return;
            case 11:
                ((TextInputLayout) obj).requestLayout();
                return;
            case 12:
                Context context = (MovixApp) obj;
                File updateDir = new File(context.getCacheDir(), "atualizacao");
                // The partial file is always deleted. The complete apk is kept only when
                // UpdateActivity.archiveVersionCode returns more than 1 and is deleted otherwise; nothing more
                // happens when it is missing or is not a regular file.
                new File(updateDir, "MOVIX.apk.part").delete();
                File apkFile = new File(updateDir, "MOVIX.apk");
                if (!apkFile.isFile()) {
                    return;
                }
                if (UpdateActivity.archiveVersionCode(context, apkFile) > 1) {
                    return;
                }
                apkFile.delete();
                return;
            default:
                View view = (View) obj;
                // Requests the soft keyboard for this view with SHOW_IMPLICIT, using the
                // InputMethodManager obtained from the view's context.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}
